package app.resources;

/**
 * Each field maps a dimension resource name, repeated in its trailing tag, to an int ID. Across
 * both lists below, the IDs rise with the names in alphabetical order. All of them lie between
 * 2131100308 and 2131100537, below every ID in Drawables, so no int here stands for both a
 * dimension and a drawable.
 */
public final class Dimens {
	/**
	 * These are compile-time constants, so javac copies each value into every class that reads it.
	 * A changed number reaches those classes only after they are recompiled. These fields may
	 * appear as switch case labels or annotation arguments. Reading one does not trigger
	 * initialization of Dimens.
	 */
	public final static int abc_action_bar_content_inset_material= 2131100308, //res: abc_action_bar_content_inset_material
	abc_action_bar_content_inset_with_nav= 2131100309, //res: abc_action_bar_content_inset_with_nav
	abc_action_bar_default_height_material= 2131100310, //res: abc_action_bar_default_height_material
	abc_action_bar_default_padding_end_material= 2131100311, //res: abc_action_bar_default_padding_end_material
	abc_action_bar_default_padding_start_material= 2131100312, //res: abc_action_bar_default_padding_start_material
	abc_action_bar_elevation_material= 2131100313, //res: abc_action_bar_elevation_material
	abc_action_bar_icon_vertical_padding_material= 2131100314, //res: abc_action_bar_icon_vertical_padding_material
	abc_action_bar_overflow_padding_end_material= 2131100315, //res: abc_action_bar_overflow_padding_end_material
	abc_action_bar_overflow_padding_start_material= 2131100316, //res: abc_action_bar_overflow_padding_start_material
	abc_action_bar_subtitle_bottom_margin_material= 2131100319, //res: abc_action_bar_subtitle_bottom_margin_material
	abc_action_bar_subtitle_top_margin_material= 2131100320, //res: abc_action_bar_subtitle_top_margin_material
	abc_action_button_min_height_material= 2131100321, //res: abc_action_button_min_height_material
	abc_action_button_min_width_material= 2131100322, //res: abc_action_button_min_width_material
	abc_action_button_min_width_overflow_material= 2131100323, //res: abc_action_button_min_width_overflow_material
	abc_alert_dialog_button_bar_height= 2131100324, //res: abc_alert_dialog_button_bar_height
	abc_alert_dialog_button_dimen= 2131100325, //res: abc_alert_dialog_button_dimen
	abc_button_inset_horizontal_material= 2131100326, //res: abc_button_inset_horizontal_material
	abc_button_inset_vertical_material= 2131100327, //res: abc_button_inset_vertical_material
	abc_button_padding_horizontal_material= 2131100328, //res: abc_button_padding_horizontal_material
	abc_button_padding_vertical_material= 2131100329, //res: abc_button_padding_vertical_material
	abc_control_corner_material= 2131100332, //res: abc_control_corner_material
	abc_control_inset_material= 2131100333, //res: abc_control_inset_material
	abc_control_padding_material= 2131100334, //res: abc_control_padding_material
	abc_dialog_corner_radius_material= 2131100335, //res: abc_dialog_corner_radius_material
	abc_dialog_fixed_height_major= 2131100336, //res: abc_dialog_fixed_height_major
	abc_dialog_fixed_height_minor= 2131100337, //res: abc_dialog_fixed_height_minor
	abc_dialog_fixed_width_major= 2131100338, //res: abc_dialog_fixed_width_major
	abc_dialog_fixed_width_minor= 2131100339, //res: abc_dialog_fixed_width_minor
	abc_dialog_list_padding_bottom_no_buttons= 2131100340, //res: abc_dialog_list_padding_bottom_no_buttons
	abc_dialog_list_padding_top_no_title= 2131100341, //res: abc_dialog_list_padding_top_no_title
	abc_dialog_min_width_major= 2131100342, //res: abc_dialog_min_width_major
	abc_dialog_min_width_minor= 2131100343, //res: abc_dialog_min_width_minor
	abc_dialog_padding_material= 2131100344, //res: abc_dialog_padding_material
	abc_dialog_padding_top_material= 2131100345, //res: abc_dialog_padding_top_material
	abc_dialog_title_divider_material= 2131100346, //res: abc_dialog_title_divider_material
	abc_disabled_alpha_material_dark= 2131100347, //res: abc_disabled_alpha_material_dark
	abc_disabled_alpha_material_light= 2131100348, //res: abc_disabled_alpha_material_light
	abc_dropdownitem_text_padding_right= 2131100351, //res: abc_dropdownitem_text_padding_right
	abc_edit_text_inset_bottom_material= 2131100352, //res: abc_edit_text_inset_bottom_material
	abc_edit_text_inset_horizontal_material= 2131100353, //res: abc_edit_text_inset_horizontal_material
	abc_edit_text_inset_top_material= 2131100354, //res: abc_edit_text_inset_top_material
	abc_floating_window_z= 2131100355, //res: abc_floating_window_z
	abc_list_item_height_large_material= 2131100356, //res: abc_list_item_height_large_material
	abc_list_item_height_material= 2131100357, //res: abc_list_item_height_material
	abc_list_item_height_small_material= 2131100358, //res: abc_list_item_height_small_material
	abc_list_item_padding_horizontal_material= 2131100359, //res: abc_list_item_padding_horizontal_material
	abc_panel_menu_list_width= 2131100360, //res: abc_panel_menu_list_width
	abc_progress_bar_height_material= 2131100361, //res: abc_progress_bar_height_material
	abc_seekbar_track_background_height_material= 2131100364, //res: abc_seekbar_track_background_height_material
	abc_seekbar_track_progress_height_material= 2131100365, //res: abc_seekbar_track_progress_height_material
	abc_select_dialog_padding_start_material= 2131100366, //res: abc_select_dialog_padding_start_material
	abc_switch_padding= 2131100367, //res: abc_switch_padding
	abc_text_size_body_1_material= 2131100368, //res: abc_text_size_body_1_material
	abc_text_size_body_2_material= 2131100369, //res: abc_text_size_body_2_material
	abc_text_size_button_material= 2131100370, //res: abc_text_size_button_material
	abc_text_size_caption_material= 2131100371, //res: abc_text_size_caption_material
	abc_text_size_display_1_material= 2131100372, //res: abc_text_size_display_1_material
	abc_text_size_display_2_material= 2131100373, //res: abc_text_size_display_2_material
	abc_text_size_display_3_material= 2131100374, //res: abc_text_size_display_3_material
	abc_text_size_display_4_material= 2131100375, //res: abc_text_size_display_4_material
	abc_text_size_headline_material= 2131100376, //res: abc_text_size_headline_material
	abc_text_size_large_material= 2131100377, //res: abc_text_size_large_material
	abc_text_size_medium_material= 2131100378, //res: abc_text_size_medium_material
	abc_text_size_menu_header_material= 2131100379, //res: abc_text_size_menu_header_material
	abc_text_size_menu_material= 2131100380, //res: abc_text_size_menu_material
	abc_text_size_small_material= 2131100381, //res: abc_text_size_small_material
	abc_text_size_subhead_material= 2131100382, //res: abc_text_size_subhead_material
	abc_text_size_subtitle_material_toolbar= 2131100383, //res: abc_text_size_subtitle_material_toolbar
	abc_text_size_title_material= 2131100384, //res: abc_text_size_title_material
	abc_text_size_title_material_toolbar= 2131100385, //res: abc_text_size_title_material_toolbar
	compat_button_inset_horizontal_material= 2131100393, //res: compat_button_inset_horizontal_material
	compat_button_inset_vertical_material= 2131100394, //res: compat_button_inset_vertical_material
	compat_button_padding_horizontal_material= 2131100395, //res: compat_button_padding_horizontal_material
	compat_button_padding_vertical_material= 2131100396, //res: compat_button_padding_vertical_material
	compat_control_corner_material= 2131100397, //res: compat_control_corner_material
	compat_notification_large_icon_max_height= 2131100398, //res: compat_notification_large_icon_max_height
	compat_notification_large_icon_max_width= 2131100399, //res: compat_notification_large_icon_max_width
	disabled_alpha_material_dark= 2131100444, //res: disabled_alpha_material_dark
	disabled_alpha_material_light= 2131100445, //res: disabled_alpha_material_light
	highlight_alpha_material_colored= 2131100451, //res: highlight_alpha_material_colored
	highlight_alpha_material_dark= 2131100452, //res: highlight_alpha_material_dark
	highlight_alpha_material_light= 2131100453, //res: highlight_alpha_material_light
	hint_alpha_material_dark= 2131100454, //res: hint_alpha_material_dark
	hint_alpha_material_light= 2131100455, //res: hint_alpha_material_light
	hint_pressed_alpha_material_dark= 2131100456, //res: hint_pressed_alpha_material_dark
	hint_pressed_alpha_material_light= 2131100457, //res: hint_pressed_alpha_material_light
	notification_action_icon_size= 2131100509, //res: notification_action_icon_size
	notification_action_text_size= 2131100510, //res: notification_action_text_size
	notification_big_circle_margin= 2131100511, //res: notification_big_circle_margin
	notification_content_margin_start= 2131100512, //res: notification_content_margin_start
	notification_large_icon_height= 2131100513, //res: notification_large_icon_height
	notification_large_icon_width= 2131100514, //res: notification_large_icon_width
	notification_main_column_padding_top= 2131100515, //res: notification_main_column_padding_top
	notification_media_narrow_margin= 2131100516, //res: notification_media_narrow_margin
	notification_right_icon_size= 2131100517, //res: notification_right_icon_size
	notification_right_side_padding_top= 2131100518, //res: notification_right_side_padding_top
	notification_small_icon_background_padding= 2131100519, //res: notification_small_icon_background_padding
	notification_small_icon_size_as_large= 2131100520, //res: notification_small_icon_size_as_large
	notification_subtext_size= 2131100521, //res: notification_subtext_size
	notification_top_pad= 2131100522, //res: notification_top_pad
	notification_top_pad_large_text= 2131100523, //res: notification_top_pad_large_text
	tooltip_corner_radius= 2131100530, //res: tooltip_corner_radius
	tooltip_horizontal_padding= 2131100531, //res: tooltip_horizontal_padding
	tooltip_margin= 2131100532, //res: tooltip_margin
	tooltip_vertical_padding= 2131100535; //res: tooltip_vertical_padding
	/**
	 * These twelve are blank finals set only in the static block below, so the compiler demands
	 * exactly one assignment each. Callers read them at runtime, and that read initializes Dimens
	 * first. They cannot serve as switch case labels or annotation arguments.
	 */
	public static final int abc_action_bar_stacked_max_height, //res: abc_action_bar_stacked_max_height
	abc_action_bar_stacked_tab_max_width, //res: abc_action_bar_stacked_tab_max_width
	abc_cascading_menus_min_smallest_width, //res: abc_cascading_menus_min_smallest_width
	abc_config_prefDialogWidth, //res: abc_config_prefDialogWidth
	abc_dropdownitem_icon_width, //res: abc_dropdownitem_icon_width
	abc_dropdownitem_text_padding_left, //res: abc_dropdownitem_text_padding_left
	abc_search_view_preferred_height, //res: abc_search_view_preferred_height
	abc_search_view_preferred_width, //res: abc_search_view_preferred_width
	tooltip_precise_anchor_extra_offset, //res: tooltip_precise_anchor_extra_offset
	tooltip_precise_anchor_threshold, //res: tooltip_precise_anchor_threshold
	tooltip_y_offset_non_touch, //res: tooltip_y_offset_non_touch
	tooltip_y_offset_touch; //res: tooltip_y_offset_touch

	// Assigned at class initialization, so these are not compile-time constants
	static {
		// These values fill gaps in the list above. 2131100317 and 2131100318 sit between
		// abc_action_bar_overflow_padding_start_material (2131100316) and
		// abc_action_bar_subtitle_bottom_margin_material (2131100319). A new ID in either list
		// must be checked against both for clashes.
		abc_action_bar_stacked_max_height = 2131100317;
		abc_action_bar_stacked_tab_max_width = 2131100318;
		// 2131100330 and 2131100331 fall between abc_button_padding_vertical_material (2131100329)
		// and abc_control_corner_material (2131100332).
		abc_cascading_menus_min_smallest_width = 2131100330;
		abc_config_prefDialogWidth = 2131100331;
		// 2131100349 and 2131100350 fall between abc_disabled_alpha_material_light (2131100348)
		// and abc_dropdownitem_text_padding_right (2131100351). The left padding is set here while
		// the right padding is a constant above.
		abc_dropdownitem_icon_width = 2131100349;
		abc_dropdownitem_text_padding_left = 2131100350;
		// 2131100362 and 2131100363 fall between abc_progress_bar_height_material (2131100361) and
		// abc_seekbar_track_background_height_material (2131100364).
		abc_search_view_preferred_height = 2131100362;
		abc_search_view_preferred_width = 2131100363;
		// 2131100533 and 2131100534 fall between tooltip_margin (2131100532) and
		// tooltip_vertical_padding (2131100535).
		tooltip_precise_anchor_extra_offset = 2131100533;
		tooltip_precise_anchor_threshold = 2131100534;
		// These two follow tooltip_vertical_padding and hold the highest dimension IDs, 2131100536
		// and 2131100537.
		tooltip_y_offset_non_touch = 2131100536;
		tooltip_y_offset_touch = 2131100537;
	}
}
