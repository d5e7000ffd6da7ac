package app.resources;

/**
 * Drawable resource IDs, keyed by the name repeated in each trailing tag. There is no static
 * block, so every field is a compile-time constant. Reading one never initializes this class, and
 * each value is copied into callers at compile time. A changed ID reaches those callers only after
 * they are recompiled, and any field may be used as a switch case label.
 */
public final class Drawables {
	/**
	 * IDs rise with the names in alphabetical order. For example, abc_btn_check_material_anim
	 * (2131165195) comes before abc_btn_check_to_on_mtrl_000 (2131165196). Likewise,
	 * notification_tile_bg (2131165411) comes before notify_panel_notification_icon_bg
	 * (2131165412). The run is not contiguous: it jumps from 2131165276 to 2131165286, from
	 * 2131165293 to 2131165401 and from 2131165412 to 2131165419. Counting from the first entry
	 * therefore does not give a name's number. Every value is at least 2131165191, above the
	 * highest ID in Dimens (2131100537). Keep each trailing tag equal to its field name, as every
	 * entry here does.
	 */
	public final static int abc_ab_share_pack_mtrl_alpha= 2131165191, //res: abc_ab_share_pack_mtrl_alpha
	abc_action_bar_item_background_material= 2131165192, //res: abc_action_bar_item_background_material
	abc_btn_borderless_material= 2131165193, //res: abc_btn_borderless_material
	abc_btn_check_material= 2131165194, //res: abc_btn_check_material
	abc_btn_check_material_anim= 2131165195, //res: abc_btn_check_material_anim
	abc_btn_check_to_on_mtrl_000= 2131165196, //res: abc_btn_check_to_on_mtrl_000
	abc_btn_check_to_on_mtrl_015= 2131165197, //res: abc_btn_check_to_on_mtrl_015
	abc_btn_colored_material= 2131165198, //res: abc_btn_colored_material
	abc_btn_default_mtrl_shape= 2131165199, //res: abc_btn_default_mtrl_shape
	abc_btn_radio_material= 2131165200, //res: abc_btn_radio_material
	abc_btn_radio_material_anim= 2131165201, //res: abc_btn_radio_material_anim
	abc_btn_radio_to_on_mtrl_000= 2131165202, //res: abc_btn_radio_to_on_mtrl_000
	abc_btn_radio_to_on_mtrl_015= 2131165203, //res: abc_btn_radio_to_on_mtrl_015
	abc_btn_switch_to_on_mtrl_00001= 2131165204, //res: abc_btn_switch_to_on_mtrl_00001
	abc_btn_switch_to_on_mtrl_00012= 2131165205, //res: abc_btn_switch_to_on_mtrl_00012
	abc_cab_background_internal_bg= 2131165206, //res: abc_cab_background_internal_bg
	abc_cab_background_top_material= 2131165207, //res: abc_cab_background_top_material
	abc_cab_background_top_mtrl_alpha= 2131165208, //res: abc_cab_background_top_mtrl_alpha
	abc_control_background_material= 2131165209, //res: abc_control_background_material
	abc_dialog_material_background= 2131165210, //res: abc_dialog_material_background
	abc_edit_text_material= 2131165211, //res: abc_edit_text_material
	abc_ic_ab_back_material= 2131165212, //res: abc_ic_ab_back_material
	abc_ic_arrow_drop_right_black_24dp= 2131165213, //res: abc_ic_arrow_drop_right_black_24dp
	abc_ic_clear_material= 2131165214, //res: abc_ic_clear_material
	abc_ic_commit_search_api_mtrl_alpha= 2131165215, //res: abc_ic_commit_search_api_mtrl_alpha
	abc_ic_go_search_api_material= 2131165216, //res: abc_ic_go_search_api_material
	abc_ic_menu_copy_mtrl_am_alpha= 2131165217, //res: abc_ic_menu_copy_mtrl_am_alpha
	abc_ic_menu_cut_mtrl_alpha= 2131165218, //res: abc_ic_menu_cut_mtrl_alpha
	abc_ic_menu_overflow_material= 2131165219, //res: abc_ic_menu_overflow_material
	abc_ic_menu_paste_mtrl_am_alpha= 2131165220, //res: abc_ic_menu_paste_mtrl_am_alpha
	abc_ic_menu_selectall_mtrl_alpha= 2131165221, //res: abc_ic_menu_selectall_mtrl_alpha
	abc_ic_menu_share_mtrl_alpha= 2131165222, //res: abc_ic_menu_share_mtrl_alpha
	abc_ic_search_api_material= 2131165223, //res: abc_ic_search_api_material
	abc_ic_star_black_16dp= 2131165224, //res: abc_ic_star_black_16dp
	abc_ic_star_black_36dp= 2131165225, //res: abc_ic_star_black_36dp
	abc_ic_star_black_48dp= 2131165226, //res: abc_ic_star_black_48dp
	abc_ic_star_half_black_16dp= 2131165227, //res: abc_ic_star_half_black_16dp
	abc_ic_star_half_black_36dp= 2131165228, //res: abc_ic_star_half_black_36dp
	abc_ic_star_half_black_48dp= 2131165229, //res: abc_ic_star_half_black_48dp
	abc_ic_voice_search_api_material= 2131165230, //res: abc_ic_voice_search_api_material
	abc_item_background_holo_dark= 2131165231, //res: abc_item_background_holo_dark
	abc_item_background_holo_light= 2131165232, //res: abc_item_background_holo_light
	abc_list_divider_material= 2131165233, //res: abc_list_divider_material
	abc_list_divider_mtrl_alpha= 2131165234, //res: abc_list_divider_mtrl_alpha
	abc_list_focused_holo= 2131165235, //res: abc_list_focused_holo
	abc_list_longpressed_holo= 2131165236, //res: abc_list_longpressed_holo
	abc_list_pressed_holo_dark= 2131165237, //res: abc_list_pressed_holo_dark
	abc_list_pressed_holo_light= 2131165238, //res: abc_list_pressed_holo_light
	abc_list_selector_background_transition_holo_dark= 2131165239, //res: abc_list_selector_background_transition_holo_dark
	abc_list_selector_background_transition_holo_light= 2131165240, //res: abc_list_selector_background_transition_holo_light
	abc_list_selector_disabled_holo_dark= 2131165241, //res: abc_list_selector_disabled_holo_dark
	abc_list_selector_disabled_holo_light= 2131165242, //res: abc_list_selector_disabled_holo_light
	abc_list_selector_holo_dark= 2131165243, //res: abc_list_selector_holo_dark
	abc_list_selector_holo_light= 2131165244, //res: abc_list_selector_holo_light
	abc_menu_hardkey_panel_mtrl_mult= 2131165245, //res: abc_menu_hardkey_panel_mtrl_mult
	abc_popup_background_mtrl_mult= 2131165246, //res: abc_popup_background_mtrl_mult
	abc_ratingbar_indicator_material= 2131165247, //res: abc_ratingbar_indicator_material
	abc_ratingbar_material= 2131165248, //res: abc_ratingbar_material
	abc_ratingbar_small_material= 2131165249, //res: abc_ratingbar_small_material
	abc_scrubber_control_off_mtrl_alpha= 2131165250, //res: abc_scrubber_control_off_mtrl_alpha
	abc_scrubber_control_to_pressed_mtrl_000= 2131165251, //res: abc_scrubber_control_to_pressed_mtrl_000
	abc_scrubber_control_to_pressed_mtrl_005= 2131165252, //res: abc_scrubber_control_to_pressed_mtrl_005
	abc_scrubber_primary_mtrl_alpha= 2131165253, //res: abc_scrubber_primary_mtrl_alpha
	abc_scrubber_track_mtrl_alpha= 2131165254, //res: abc_scrubber_track_mtrl_alpha
	abc_seekbar_thumb_material= 2131165255, //res: abc_seekbar_thumb_material
	abc_seekbar_tick_mark_material= 2131165256, //res: abc_seekbar_tick_mark_material
	abc_seekbar_track_material= 2131165257, //res: abc_seekbar_track_material
	abc_spinner_mtrl_am_alpha= 2131165258, //res: abc_spinner_mtrl_am_alpha
	abc_spinner_textfield_background_material= 2131165259, //res: abc_spinner_textfield_background_material
	abc_switch_thumb_material= 2131165260, //res: abc_switch_thumb_material
	abc_switch_track_mtrl_alpha= 2131165261, //res: abc_switch_track_mtrl_alpha
	abc_tab_indicator_material= 2131165262, //res: abc_tab_indicator_material
	abc_tab_indicator_mtrl_alpha= 2131165263, //res: abc_tab_indicator_mtrl_alpha
	abc_text_cursor_material= 2131165264, //res: abc_text_cursor_material
	abc_text_select_handle_left_mtrl_dark= 2131165265, //res: abc_text_select_handle_left_mtrl_dark
	abc_text_select_handle_left_mtrl_light= 2131165266, //res: abc_text_select_handle_left_mtrl_light
	abc_text_select_handle_middle_mtrl_dark= 2131165267, //res: abc_text_select_handle_middle_mtrl_dark
	abc_text_select_handle_middle_mtrl_light= 2131165268, //res: abc_text_select_handle_middle_mtrl_light
	abc_text_select_handle_right_mtrl_dark= 2131165269, //res: abc_text_select_handle_right_mtrl_dark
	abc_text_select_handle_right_mtrl_light= 2131165270, //res: abc_text_select_handle_right_mtrl_light
	abc_textfield_activated_mtrl_alpha= 2131165271, //res: abc_textfield_activated_mtrl_alpha
	abc_textfield_default_mtrl_alpha= 2131165272, //res: abc_textfield_default_mtrl_alpha
	abc_textfield_search_activated_mtrl_alpha= 2131165273, //res: abc_textfield_search_activated_mtrl_alpha
	abc_textfield_search_default_mtrl_alpha= 2131165274, //res: abc_textfield_search_default_mtrl_alpha
	abc_textfield_search_material= 2131165275, //res: abc_textfield_search_material
	abc_vector_test= 2131165276, //res: abc_vector_test
	btn_checkbox_checked_mtrl= 2131165286, //res: btn_checkbox_checked_mtrl
	btn_checkbox_checked_to_unchecked_mtrl_animation= 2131165287, //res: btn_checkbox_checked_to_unchecked_mtrl_animation
	btn_checkbox_unchecked_mtrl= 2131165288, //res: btn_checkbox_unchecked_mtrl
	btn_checkbox_unchecked_to_checked_mtrl_animation= 2131165289, //res: btn_checkbox_unchecked_to_checked_mtrl_animation
	btn_radio_off_mtrl= 2131165290, //res: btn_radio_off_mtrl
	btn_radio_off_to_on_mtrl_animation= 2131165291, //res: btn_radio_off_to_on_mtrl_animation
	btn_radio_on_mtrl= 2131165292, //res: btn_radio_on_mtrl
	btn_radio_on_to_off_mtrl_animation= 2131165293, //res: btn_radio_on_to_off_mtrl_animation
	notification_action_background= 2131165401, //res: notification_action_background
	notification_bg= 2131165402, //res: notification_bg
	notification_bg_low= 2131165403, //res: notification_bg_low
	notification_bg_low_normal= 2131165404, //res: notification_bg_low_normal
	notification_bg_low_pressed= 2131165405, //res: notification_bg_low_pressed
	notification_bg_normal= 2131165406, //res: notification_bg_normal
	notification_bg_normal_pressed= 2131165407, //res: notification_bg_normal_pressed
	notification_icon_background= 2131165408, //res: notification_icon_background
	notification_template_icon_bg= 2131165409, //res: notification_template_icon_bg
	notification_template_icon_low_bg= 2131165410, //res: notification_template_icon_low_bg
	notification_tile_bg= 2131165411, //res: notification_tile_bg
	notify_panel_notification_icon_bg= 2131165412, //res: notify_panel_notification_icon_bg
	tooltip_frame_dark= 2131165419, //res: tooltip_frame_dark
	tooltip_frame_light= 2131165420; //res: tooltip_frame_light
}
