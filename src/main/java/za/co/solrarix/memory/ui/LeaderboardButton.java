/*
 * Builds a 60 by 60 touch button with blank text, a touch effect and the app colour, using the
 * theme image image_leaderboard_button. The parent's window application must be a MainApplication,
 * or the cast throws.
 */
package za.co.solrarix.memory.ui;

import com.solrarix.galago.ui.button.TouchButton;
import com.solrarix.galago.ui.effect.TouchEffect;
import com.solrarix.galago.ui.panel.Panel;

import za.co.solrarix.memory.MainApplication;

public class LeaderboardButton extends TouchButton {

    public LeaderboardButton(Panel parent, String name) {
        super(parent, name, ((MainApplication) parent.getWindow().getApplication())
                .getTheme().getProperty("image_leaderboard_button"), 60, 60, true);
        setFontSize(30);
        setText(" ");

        addEffect(new TouchEffect(this));

        setTextColor(MainApplication.APP_COLOR);
    }
}
