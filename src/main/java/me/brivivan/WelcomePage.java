/*
 * Shows a greeting for a logged-in user name with a log-out button; pressing it discards this
 * window and opens a new login window.
 */
package me.brivivan;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;

public class WelcomePage implements ActionListener {

    JFrame frame = new JFrame();
    JLabel welcomeLabel = new JLabel("Witaj!");
    JButton exit;

    WelcomePage(String userID) {

        welcomeLabel.setBounds(120, 0, 420, 200);
        welcomeLabel.setFont(new Font(null, Font.PLAIN, 25));
        // userID is the name that passed the check in LoginSystem.
        welcomeLabel.setText("Witaj! " + userID);

        exit = new JButton("Wyloguj");
        exit.setBounds(140, 320, 120, 50);
        exit.setFocusable(false);
        exit.addActionListener(this);

        frame.add(welcomeLabel);
        frame.add(exit);

        frame.setDefaultCloseOperation(frame.EXIT_ON_CLOSE);
        frame.setSize(420, 550);
        frame.setLayout(null);
        frame.setVisible(true);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == exit) {
            frame.dispose();
            // Accounts remain available because they live in LoginSystem's static map, filled once
            // in main.
            new LoginSystem();
        }
    }
}
