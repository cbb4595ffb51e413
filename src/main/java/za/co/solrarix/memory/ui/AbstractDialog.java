package za.co.solrarix.memory.ui;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.solrarix.galago.ui.Image;
import com.solrarix.galago.ui.Label;
import com.solrarix.galago.ui.TextAlign;
import com.solrarix.galago.ui.listener.TouchButtonListener;
import com.solrarix.galago.ui.panel.PopupDialog;
import com.solrarix.galago.ui.window.Window;
import com.jme3.math.ColorRGBA;

import za.co.solrarix.memory.MainApplication;
import za.co.solrarix.memory.theme.Theme;

/**
 * Basic popup dialog to be used for different types of dialogs.
 */
public abstract class AbstractDialog extends PopupDialog {

    protected ShowListener showListener;
    protected float showDelay = 0.1f;
    protected ExitButton closeButton;

    /**
     * Constructor for a basic popup dialog
     *
     * @param title
     * @param window
     */
    public AbstractDialog(String title, Window window) {
        // The shade spans the full 480x800 layout behind the popup.
        super(window, "Interface/shade.png", 480, 800, false);

        Image popupImage = new Image(this,
                ((MainApplication) window.getApplication()).getTheme().getProperty(Theme.IMAGE_POPUP),
                460,
                520);
        popupImage.center();

        //Place all ui content here
        this.title.remove();

        this.title = new Label(this, title, 28, 280, 40);
        this.title.setTextColor(ColorRGBA.White);
        this.title.setAlignment(TextAlign.CENTER);
        this.title.centerAt(0, 190);

        // The title is part of the name, so dialogs with the same title get identical close-button
        // names.
        closeButton = new ExitButton(this, "close_button_" + title);
        closeButton.centerAt(200, 180);

    }

    /**
     * Allows external classes to listen for when the panel is shown.
     *
     * @param showListener
     */
    public void addShowListener(ShowListener showListener) {
        // Holds a single listener; a second call replaces the first.
        this.showListener = showListener;
    }

    public void addCloseButtonListener(TouchButtonListener touchButtonListener) {
        // Listeners accumulate on the close button rather than replacing each other.
        closeButton.addTouchButtonListener(touchButtonListener);
    }

    /**
     * Fire showShown event to indicate that the panel was fully shown. This is
     * not immediately after the show method but after the show animation.
     */
    protected void fireShowShownListener() {
        if (showListener != null) {
            showListener.shown();
        }
    }

    @Override
    public void show() {
        super.show();

        // Starts fully off the left edge so the tween slides it in to x = 0.
        this.leftCenter(-window.getWidth(), 0);

        // Tween type 1 animates the x/y position
        Tween.to(this, 1, 0.6f)
                .target(0, 0)
                .setCallback(new TweenCallback() {
                    @Override
                    public void onEvent(int type, BaseTween<?> source) {
                        fireShowShownListener();
                    }
                })
                .start(window.getApplication().getTweenManager());
    }

    @Override
    public void hide() {

        // The real hide is deferred until the 0.5 s slide-out ends, so the dialog stays visible
        // until then.
        Tween.to(this, 1, 0.5f)
                .target(-window.getWidthScaled(), 0)
                .setCallback(new TweenCallback() {
                    @Override
                    public void onEvent(int type, BaseTween<?> source) {
                        // Qualified super call; a plain hide() would restart this tween instead of
                        // hiding.
                        AbstractDialog.super.hide();
                    }
                })
                .start(window.getApplication().getTweenManager());

    }
}
