package app.ui.navigation;

/**
 * Marks the screen that hosts the navigation drawer.
 */
public interface NavigationListener {
}
