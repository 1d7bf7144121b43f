package com.privanex.treadmill;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;

/**
 * Start screen: title, start button, lifetime totals, the unit switch and the toolbar.
 */
public final class MenuScene extends Scene {



    final MainActivity activity;

    private Sprite backgroundSprite; // main background
    private Sprite overlaySprite; // overlay background

    // The big title of the game
    private LabelText titleLabel;
    // The big start button
    private LabelText startButton;
    // Total values labels

    private LabelText totalCaloriesLabel;
    private LabelText totalTimeLabel;
    private LabelText averageSpeedLabel;
    private LabelText totalDistanceLabel;


    // Unit switch and share buttons
    LabelText meterButton;
    private LabelText slashLabel;
    LabelText footButton;
    private LabelText shareButton;


    // Bottom toolbar
    private Sprite facebookIcon;
    private Sprite instagramIcon;
    private Sprite rateIcon;
    private Sprite infoIcon;
    private Sprite toolbarBanner;

    public MenuScene(final MainActivity activity) {

        super();

        this.activity = activity;
        // Set scene background color to white
        setBackground(new Background(1, 1, 1));

        // Creates scene background sprite and set it to the back
        backgroundSprite = new Sprite(0, 0, 480f, 800f, activity.floorRegion, activity.vertexBufferManager);

        // Set the z-index
        backgroundSprite.setZIndex(0);

        // Attach it to the scene
        attachChild(backgroundSprite);


        // Creates the overlay sprite
        overlaySprite = new Sprite(0, 0, 480f, 800f, activity.menuRegion, activity.vertexBufferManager);

        // Set the z-index
        overlaySprite.setZIndex(1);

        // Attach it to the scene
        attachChild(overlaySprite);

        //Title label
        titleLabel = new LabelText(activity, 240, 130, "TREADMILL", activity.largeFont);
        // Centered on x=240 after the text is laid out, because getWidth depends on the rendered
        // string.
        titleLabel.setX(240 - titleLabel.getWidth()/2);
        titleLabel.setZIndex(5);
        attachChild(titleLabel);



        //Start button
        startButton = new StartButton(this, 240, 270,"START", activity.largeFont, activity);
        // Centered the same way as the title, before scaling to 90%.
        startButton.setX(240 - startButton.getWidth() /2);
        startButton.setScale(0.9f);
        startButton.setZIndex(5);
        attachChild(startButton);

        registerTouchArea(startButton);



        // Label that show total run Distance
        totalDistanceLabel = new LabelText(activity, 30, 400, "TOTAL DISTANCE", activity.smallFont);

        totalDistanceLabel.setZIndex(5);

        attachChild(totalDistanceLabel);


        //Other label
        totalTimeLabel = new LabelText(activity, 30, 450, "TOTAL TIME", activity.smallFont);

        totalTimeLabel.setZIndex(5);
        attachChild(totalTimeLabel);


        //Other label
        totalCaloriesLabel = new LabelText(activity, 30, 500, "CALORIES BURNED", activity.smallFont);

        totalCaloriesLabel.setZIndex(5);
        attachChild(totalCaloriesLabel);


        //Fourth label
        averageSpeedLabel = new LabelText(activity, 30, 550, "AVERAGE SPEED", activity.smallFont);

        averageSpeedLabel.setZIndex(5);
        attachChild(averageSpeedLabel);


        // Share button;
        shareButton = new ShareButton(this, 270, 670, "SHARE", activity.smallFont, activity);
        // Centered on x=360 with a 5 px shift to the left.
        shareButton.setX(360 - shareButton.getWidth() / 2 - 5);
        shareButton.setZIndex(5);
        attachChild(shareButton);

        registerTouchArea(shareButton);

        // Label meter
        meterButton = new MeterUnitButton(this,280, 620,
                "METER", activity.smallFont, activity);

        meterButton.setZIndex(5);
        attachChild(meterButton);

        registerTouchArea(meterButton);


        // Label "/"
        slashLabel = new LabelText(activity, meterButton.getX() + meterButton.getWidth(),
                620, "/", activity.smallFont);

        slashLabel.setZIndex(5);
        attachChild(slashLabel);


        // Placed right after the slash, so it is built last of the three.
        footButton = new FootUnitButton(this, slashLabel.getX() + slashLabel.getWidth(),
                620, "foot", activity.smallFont, activity);

        footButton.setZIndex(5);
        attachChild(footButton);

        registerTouchArea(footButton);

        // The unit not in use is dimmed to 0.3 alpha. MeterUnitButton and FootUnitButton switch
        // the dimming when tapped.
        if (activity.useMetric) {
            footButton.setAlpha(0.3f);
        } else {
            meterButton.setAlpha(0.3f);
        }

        // Toolbar icons
        facebookIcon =
                new FacebookButton(this,
                        5, 745, 50f, 50f, activity.facebookRegion, activity.vertexBufferManager, activity);

        instagramIcon =
                new InstagramButton(this, 60, 745, 50f, 50f,
                        activity.instagramRegion, activity.vertexBufferManager, activity);

        facebookIcon.setZIndex(4);
        attachChild(facebookIcon);
        registerTouchArea(facebookIcon);

        instagramIcon.setZIndex(4);
        attachChild(instagramIcon);
        registerTouchArea(instagramIcon);



        // Created but not attached to the scene
        rateIcon =
        new RateAppButton(this,
        115, 745, 50f, 50f, activity.rateRegion,
        activity.vertexBufferManager, activity);

        // Shown in the same place instead
        infoIcon =
                new DelayedActionSprite(this,
                        115, 745, 50f, 50f, activity.infoRegion,
                        activity.vertexBufferManager, activity);

        // Gets a z-index even though it is not attached, matching the icon shown in its place.
        rateIcon.setZIndex(4);

        infoIcon.setZIndex(4);
        attachChild(infoIcon);
        registerTouchArea(infoIcon);


        // Toolbar banner
        toolbarBanner = new PlayStoreButton(this, 170, 745, 305f, 50f,
                activity.moreRegion, activity.vertexBufferManager, activity);
        toolbarBanner.setZIndex(4);
        attachChild(toolbarBanner);
        registerTouchArea(toolbarBanner);

        // Refresh total values
        refreshTotals();
        // sorts the children by z-index


        this.sortChildren();


    }
    /* End constructor */




    // CUSTOM METHOD TO UPDATE THE INFORMATION DISPLAYED IN THE LABELS
    public final void refreshTotals() {

        // Truncated to whole seconds. For example, 3725999 ms gives 3725 s.
        final int totalSeconds = (int)(activity.totalTime / 1000);

        float totalDistanceToPrint;
        float displaySpeed;

        //If is metric show the distance in meter
        if (activity.useMetric) {

            totalDistanceLabel.setText("TOTAL DISTANCE " +
                    String.format("%.2f", activity.totalDistance) + " M");

            /*
            * Average speed in cm/s: meters per second multiplied by 100
            * */

            if (totalSeconds != 0) {
                // Example: 150 m over 300 s gives 0.5 m/s, shown as 50.0.
                displaySpeed = (activity.totalDistance / totalSeconds) * 100;
            } else {
                // No time recorded yet, so the average is shown as 0 to avoid dividing by zero.
                displaySpeed = 0;
            }

            averageSpeedLabel.setText("AVERAGE SPEED " + String.format("%.1f", displaySpeed) + " SM/S");

        }
        //Otherwise we show in foot
        else {

            totalDistanceToPrint = activity.totalDistance / 0.3048f;

            totalDistanceLabel.setText("TOTAL DISTANCE " +
                    String.format("%.2f", totalDistanceToPrint) + " FT");

            /*
            * To calculate the average speed in inch/sec:
            * 1. Calculate the average speed in ft/s
            * 2. Multiply the value for 12 and obtain the inch/s
            * */

            if (totalSeconds != 0) {
                // Example: 60.96 m gives 200 ft. Over 100 s that is 2 ft/s, shown as 24.0 IN/S.
                displaySpeed = (totalDistanceToPrint / totalSeconds) * 12;
            } else {
                displaySpeed = 0;
            }


            averageSpeedLabel.setText("AVERAGE SPEED " + String.format("%.1f", displaySpeed) + " IN/S");

        }


        // Hours are not padded, but minutes and seconds are padded to two digits. For example,
        // 3725 s gives "1:02:05".
        int hours = totalSeconds/60/60;
        int minutes = (totalSeconds - hours *60*60)/60;
        int seconds = totalSeconds - hours*60*60 - minutes*60;


        if (minutes >= 10) {
            if (seconds >= 10) {
                totalTimeLabel.setText("TOTAL TIME "
                        + Integer.toString(hours)
                        + ":" + Integer.toString(minutes)
                        + ":" + Integer.toString(seconds));

            } else {
                totalTimeLabel.setText("TOTAL TIME " +
                        Integer.toString(hours) + ":" +
                        Integer.toString(minutes) + ":0" + Integer.toString(seconds));
            }
        }
        else {
            if (seconds >= 10) {
                totalTimeLabel.setText("TOTAL TIME " +
                        Integer.toString(hours) + ":0"
                        + Integer.toString(minutes) + ":"
                        + Integer.toString(seconds));
            }
            else {
                totalTimeLabel.setText("TOTAL TIME " +
                        Integer.toString(hours) + ":0"
                        + Integer.toString(minutes) + ":0" + Integer.toString(seconds));
            }
        }


        // Calories are shown rounded to whole numbers, with no decimals.
        totalCaloriesLabel.setText("CALORIES BURNED " + String.format("%.0f", activity.totalCalories));

    }

} // end class brace
