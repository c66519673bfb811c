/*
 * Shows a Swing login window whose button handler checks the typed user name and password against
 * an in-memory map of name-to-password pairs. main builds the window first and only then fills the
 * map, which is static and shared by every window. A successful match disposes this frame and
 * opens a WelcomePage for that name, which can later create a fresh login window reading the same
 * map.
 */
package me.brivivan;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

public class LoginSystem implements ActionListener {

    JFrame frame;
    /**
     * Static, so each new LoginSystem, such as one reopened from WelcomePage, reassigns it, and
     * the handler reads whichever field was built last.
     */
    static JTextField login;
    JPasswordField haslo;
    JLabel zaloguj, tlogin, thaslo;
    JButton Zlgbutton;
    JLabel answer;
    /**
     * Maps user name to password; both lookup and comparison are case-sensitive, so "admin" does
     * not match "Admin".
     */
    static HashMap<String, String> dataloginbase = new HashMap<String, String>();

    Font myFont = new Font("MS Gothic", Font.BOLD, 30);


    /*
    W konstruktorze umieszczam GUI
     */

    LoginSystem() {

        //Ustawienia JFrame
        frame = new JFrame("LoginSystem");
        frame.setDefaultCloseOperation(frame.EXIT_ON_CLOSE);
        frame.setSize(420, 550);
        // With a null layout nothing positions components automatically, so each one needs its own
        // setBounds.
        frame.setLayout(null);
        frame.setResizable(false);

        //Inicjalizacja instancji obiektów | "tlogin" => "Tekst Logowania"
        tlogin = new JLabel("Tu Wpisz login:");
        tlogin.setBounds(150, 133, 300, 50);

        login = new JTextField();
        login.setBounds(50, 170, 300, 50);
        login.setHorizontalAlignment(JTextField.CENTER);

        thaslo = new JLabel("Tu Wpisz Haslo:");
        thaslo.setBounds(150, 207, 300, 50);

        haslo = new JPasswordField();
        haslo.setBounds(50, 240, 300, 50);
        haslo.setHorizontalAlignment(JTextField.CENTER);

        zaloguj = new JLabel("Zaloguj");
        zaloguj.setBounds(140, 100, 300, 50);
        zaloguj.setFont(myFont);

        Zlgbutton = new JButton("Zaloguj");
        Zlgbutton.setBounds(140, 320, 120, 50);
        Zlgbutton.setFocusable(false);
        Zlgbutton.addActionListener(this);

        answer = new JLabel("");
        answer.setFont(new Font(null, Font.ITALIC, 25));
        answer.setBounds(110, 400, 420, 50);

        //dodanie obiektów do "frame"
        frame.add(Zlgbutton);
        frame.add(zaloguj);
        frame.add(thaslo);
        frame.add(login);
        frame.add(haslo);
        frame.add(tlogin);
        frame.add(answer);

        //wyświetlanie całości instancji JFrame
        frame.setVisible(true);

    }

    public static void main(String[] args) {

        // The window appears before the accounts below are put, so a click landing in between
        // would report an unknown login.
        new LoginSystem();

        //Dodanie Loginów do "dataloginbase"
        dataloginbase.put("Test", "Test");
        dataloginbase.put("Admin", "Admin");
        dataloginbase.put("Ala", "Kot");
        dataloginbase.put("Adam", "Ewa");

    }

    /*
    Wykonywanie instrukcji kiedy kliknięty jest JButton "Zaloguj"
     */
    @Override
    public void actionPerformed(ActionEvent e) {

        if (e.getSource() == Zlgbutton) {                               //jeżeli żródło eventu jest równe przyciskowi "Zaloguj"
            String userID = login.getText();                            //określenie userid jako wartości jaką wpisali
            // getPassword returns a char array, and String.valueOf turns it into text that can be
            // compared with the stored value.
            String password = String.valueOf(haslo.getPassword());      //określenie hasła jako wartości jaką wpisali
            // Checking the key first separates an unknown name from a wrong password, so each gets
            // its own red message.
            if (dataloginbase.containsKey(userID)) {                   //jeżeli "dataloginbase" zawiera wartość wpisaną przez uzytkownika
                if (dataloginbase.get(userID).equals(password)) {      //warunek czy hasło zgadza się z wartością przypisaną w "dataloginbase"
                    haslo.setText("");
                    login.setText("");
                    answer.setText("Poprawne Hasło");
                    answer.setForeground(Color.black);
                    // The login frame is discarded and the welcome frame takes its place,
                    // receiving the name that matched.
                    frame.dispose();
                    new WelcomePage(userID);                                      //Nowa instancja
                } else {
                    answer.setText("Złe hasło!");
                    answer.setForeground(Color.red);
                }
            } else {
                answer.setText("Nieznany Login!");
                answer.setForeground(Color.red);
            }

        }
    }

}
