/*
 * Exercises the login flow end to end on the real frames: each test fills the credential fields,
 * clicks the single button, then checks which frame is showing and its texts. Helpers take the
 * only visible frame's button and cast its first action listener to the LoginSystem or WelcomePage
 * behind it, so the tests rely on that object registering itself as the listener.
 */
package me.brivivan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Drives the program as a user would: main opens the login window, buttons are clicked with doClick.
 * Windows are never closed by an event here, since EXIT_ON_CLOSE would end the test JVM.
 */
public class LoginSystemTest {

    /**
     * Running main before every test means each test begins with a newly opened login window.
     */
    @Before
    public void start() {
        LoginSystem.main(new String[0]);
    }

    /**
     * Disposing every window, hidden ones included, keeps frames from one test out of the next
     * test's showing() list.
     */
    @After
    public void disposeAll() {
        for (Window window : Window.getWindows()) {
            window.dispose();
        }
    }

    /** The frames a user sees now. */
    static List<JFrame> showing() {
        List<JFrame> frames = new ArrayList<JFrame>();
        for (Window window : Window.getWindows()) {
            if (window.isShowing() && window instanceof JFrame) {
                frames.add((JFrame) window);
            }
        }
        return frames;
    }

    /** The one showing frame's button, and through its listener the object behind that frame. */
    static JButton button() {
        List<JFrame> frames = showing();
        // Exactly one showing frame is required, so after a login or logout this also proves the
        // previous frame was hidden rather than left beside the new one.
        assertEquals(1, frames.size());
        for (Component component : frames.get(0).getContentPane().getComponents()) {
            if (component instanceof JButton) {
                return (JButton) component;
            }
        }
        throw new AssertionError("no button in " + frames.get(0).getTitle());
    }

    static void click(JButton button) throws Exception {
        // invokeAndWait runs the click on the event thread and returns only after the listener
        // finishes, so any frame it opens is visible to the assertions that follow.
        SwingUtilities.invokeAndWait(button::doClick);
    }

    static LoginSystem logIn(String userID, String password) throws Exception {
        JButton button = button();
        LoginSystem window = (LoginSystem) button.getActionListeners()[0];
        // login is set through the class because it is static, while haslo belongs to the window
        // instance.
        LoginSystem.login.setText(userID);
        window.haslo.setText(password);
        click(button);
        return window;
    }

    /**
     * A refused login must leave the message in red and the login frame still showing.
     */
    static void assertLoginRefused(LoginSystem window, String message) {
        assertEquals(message, window.answer.getText());
        assertEquals(Color.red, window.answer.getForeground());
        assertTrue(window.frame.isShowing());
    }

    @Test
    public void mainSeedsAccountsAndOpensLoginWindow() {
        // Map.of equality ignores order, so this checks exactly the seeded accounts and no others.
        assertEquals(Map.of("Test", "Test", "Admin", "Admin", "Ala", "Kot", "Adam", "Ewa"), LoginSystem.dataloginbase);
        assertEquals("LoginSystem", showing().get(0).getTitle());
        assertEquals("Zaloguj", button().getText());
    }

    @Test
    public void rightPasswordOpensWelcomePage() throws Exception {
        logIn("Ala", "Kot");
        WelcomePage welcome = (WelcomePage) button().getActionListeners()[0];
        assertEquals("Witaj! Ala", welcome.welcomeLabel.getText());
        assertEquals("Wyloguj", welcome.exit.getText());
    }

    @Test
    public void wrongPasswordKeepsLoginWindow() throws Exception {
        assertLoginRefused(logIn("Admin", "Test"), "Złe hasło!");
    }

    @Test
    public void unknownLoginKeepsLoginWindow() throws Exception {
        // The lookup is case sensitive: "ala" does not match the seeded "Ala" key.
        assertLoginRefused(logIn("ala", "Kot"), "Nieznany Login!");
    }

    @Test
    public void logoutOpensFreshLoginWindowWithAccountsKept() throws Exception {
        logIn("Test", "Test");
        click(button());
        assertEquals("LoginSystem", showing().get(0).getTitle());
        // Logging in again without calling main shows the static accounts map outlived the logout.
        logIn("Adam", "Ewa");
        assertEquals("Witaj! Adam", ((WelcomePage) button().getActionListeners()[0]).welcomeLabel.getText());
    }

    @Test
    public void closingEitherWindowEndsProgram() throws Exception {
        // The close operation is read rather than triggered, first on the login frame and then on
        // the welcome frame that replaced it.
        assertEquals(JFrame.EXIT_ON_CLOSE, logIn("Ala", "Kot").frame.getDefaultCloseOperation());
        assertEquals(JFrame.EXIT_ON_CLOSE, showing().get(0).getDefaultCloseOperation());
    }
}
