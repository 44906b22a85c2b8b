/*
 * A single callback the presenter makes once the new language has been applied.
 */
package app.mainmenu;

/**
 * What the main menu presenter asks of its screen.
 */
public interface MainMenuView {

    void restartApp();
}
