/*
 * Builds the running screen and keeps its heads-up display in step with the run state held on the
 * activity. The constructor stacks sprites and labels by z-index, registers the menu, yes, no and
 * invisible belt touch areas, attaches a GameUpdateHandler that drives the run each frame, and
 * sorts children once at the end. The belt touch area writes lastTouchY, lastTouchTime and
 * activePointerId here. refreshHud reads elapsed time, distance, speed and calories from the
 * activity and formats them in meters or feet. showFinishPrompt swaps the four stat labels for the
 * finish question.
 */
package com.privanex.treadmill;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;

public final class GameScene extends Scene {

    /**
     * Y coordinate of the last touch on the belt.
     */
    float lastTouchY = 0;

    /**
     * Timestamp of the last previous touch event.
     */
    long lastTouchTime = 0;

    /**
     * Pointer id of the touch currently swiping the belt.
     */
    int activePointerId = 0;

    /**
     * Holds the run state (speed, distance, times, unit choice) that the HUD reads and that the
     * touch handlers and update handler change.
     */
    final MainActivity activity;

    private Sprite footerSprite; // bottom strip
    private Sprite backgroundSprite;// full-screen background
    private Sprite beltSprite;
    private Sprite topBanner; //The top banner strip

	/*
	*  LABELS
	*/

    private LabelText timeLabel;
    /**
     * Package-private because GameUpdateHandler checks its visibility to tell whether the finish
     * prompt is open.
     */
    LabelText distanceLabel;
    private LabelText speedLabel;
    private LabelText caloriesLabel;
    private LabelText menuButton;
    private LabelText finishPrompt;
    private LabelText yesButton;
    private LabelText noButton;
    private Sprite speedKnob;



    public GameScene(final MainActivity activity) {

        super();

        this.activity = activity;
        //Set scene background color to white
        setBackground(new Background(1, 1, 1));

        //Footer sprite
        footerSprite = new Sprite(0, 744, 480f, 800f,
                activity.floorRegion, activity.vertexBufferManager);
        // The footer's z-index 3 puts it above the belt (1) and background (0) and below the
        // banner (4) and the stat labels (5).
        footerSprite.setZIndex(3);
        attachChild(footerSprite);

        //Background sprite
        backgroundSprite = new Sprite(0, 0,
                480f, 800f,
                activity.floorRegion, activity.vertexBufferManager);

        backgroundSprite.setZIndex(0);
        attachChild(backgroundSprite);

        //Belt sprite
        beltSprite = new Sprite(
                240 - activity.beltWidth / 2,
                744 - activity.beltHeight,
                activity.beltWidth, activity.beltHeight,
                activity.bodyRegion, activity.vertexBufferManager);
        // The belt is centred horizontally, since 240 is half the 480-wide screen, and its bottom
        // edge sits at y 744, where the footer begins. For example, a 300-wide belt starts at x
        // 90.
        beltSprite.setZIndex(1);

        //Scale it around its center
        beltSprite.setScaleCenter(beltSprite.getWidth() / 2, beltSprite.getHeight() / 2);

        //Attach it to the scene
        attachChild(beltSprite);


        //Create the top banner
        topBanner = new Sprite(240 - activity.bannerWidth / 2,
                0,
                activity.bannerWidth, activity.bannerHeight,
                activity.bannerTexture, activity.vertexBufferManager);

        // The banner is centred the same way and drawn above the footer.
        topBanner.setZIndex(4);
        attachChild(topBanner);



        timeLabel = new LabelText(activity,
                +290, 18, "TIME 0:00", activity.smallFont);

        // The stat labels use z-index 5 so they draw over every sprite above.
        timeLabel.setZIndex(5);
        attachChild(timeLabel);

        distanceLabel = new LabelText(activity,
                +25, 18, "DISTANCE 0,00 M", activity.smallFont);

        distanceLabel.setZIndex(5);
        attachChild(distanceLabel);

        speedLabel = new LabelText(activity,
                +25, 60, "SPEED 0,0 SM/S", activity.smallFont);

        speedLabel.setZIndex(5);
        attachChild(speedLabel);



        caloriesLabel = new LabelText(activity,
                +290, 60, "CALORIES 0", activity.smallFont);

        caloriesLabel.setZIndex(5);
        attachChild(caloriesLabel);



        // Rotated 90 degrees and given z-index 10 so it stays on top along the side. Touching it
        // opens the finish prompt.
        menuButton = new MenuButton(this, -20, 690, "MENU", activity.smallFont, activity);
        menuButton.setRotation(90);
        menuButton.setZIndex(10);
        attachChild(menuButton);
        registerTouchArea(menuButton);


        // Finish prompt labels

        finishPrompt = new LabelText(activity,
                +25, 18, "FINISH RUNNING?", activity.smallFont);
        // Centred after creation because its width is only known once the text exists: x = 240
        // minus half the width.
        finishPrompt.setX(240 - finishPrompt.getWidth()/2);
        // It stays at y 18 over the distance label until showFinishPrompt moves it. StartButton
        // calls showFinishPrompt(false) before showing this scene.
        finishPrompt.setZIndex(6);
        attachChild(finishPrompt);




        yesButton = new YesButton(this,
                +25, 60, "YES", activity.smallFont, activity);
        // YES is centred on x 120 and NO on x 360, the middles of the left and right halves of the
        // 480-wide screen.
        yesButton.setX(120 - yesButton.getWidth()/2);

        yesButton.setZIndex(6);
        attachChild(yesButton);

        registerTouchArea(yesButton);

        noButton = new NoButton(this,
                +25, 60, "NO", activity.smallFont, activity);
        noButton.setX(360 - noButton.getWidth()/2);

        noButton.setZIndex(6);
        attachChild(noButton);

        registerTouchArea(noButton);


        // Invisible touch area over the belt
        speedKnob = new SpeedKnob(this,
                240 - (activity.beltWidth/2) * 0.80f, 100,
                activity.beltWidth * 0.80f, activity.beltHeight * 0.95f,
                activity.bodyRegion, activity.vertexBufferManager, activity);



        // Covers 80% of the belt's width and 95% of its height, centred on x 240. It is hidden yet
        // registered as a touch area, serving as the swipe surface.
        speedKnob.setZIndex(10);

        // Set the scale center to the center of the image
        speedKnob.setScaleCenter(speedKnob.getWidth()/2, speedKnob.getHeight()/2);

        speedKnob.setVisible(false);

        registerTouchArea(speedKnob);
        attachChild(speedKnob);


        // Register the onUpdate handler for the scene
        registerUpdateHandler(new GameUpdateHandler(this, activity));


        // sort all in ZIndex order
        this.sortChildren();

    } // constructor brace

    /**
     * Shows or hides the finish running prompt
     */
    public final void showFinishPrompt(boolean value) {

        // The four stat labels share the rows at y 18 and 60 with the prompt, so they are hidden
        // whenever the prompt shows.
        distanceLabel.setVisible(!value);
        timeLabel.setVisible(!value);
        speedLabel.setVisible(!value);
        caloriesLabel.setVisible(!value);

        if (!value) {
            // Hiding parks the prompt and its buttons at y -800, above the visible area, instead
            // of toggling their visibility.
            finishPrompt.setY(-800);
            yesButton.setY(-800);
            noButton.setY(-800);
            MainActivity.logDebug( "false");
        } else {
            // Stamping the time starts the timeout after which GameUpdateHandler closes the prompt
            // again.
            activity.lastInteractionTime = System.currentTimeMillis();
            finishPrompt.setY(18);
            yesButton.setY(60);
            noButton.setY(60);
            MainActivity.logDebug( "true");
        }

    }


    /**
     * Refreshes the time, calories, distance and speed labels
     */
    public final void refreshHud() {
        // elapsedTime is in milliseconds. For example, 125000 ms gives 2 minutes and (125000 -
        // 120000) / 1000 = 5 seconds, printed as TIME 2:05. Minutes are not wrapped at 60.
        int minutes = (int) (activity.elapsedTime /60/ 1000);
        int seconds = (int) (activity.elapsedTime - minutes * 60 * 1000) / 1000;

        if (seconds >= 10) {
            timeLabel.setText("TIME " +  Integer.toString(minutes) + ":" + Integer.toString(seconds));
        } else {
            timeLabel.setText("TIME " +  Integer.toString(minutes) + ":0" + Integer.toString(seconds));
        }
        // %.0f rounds calories to a whole number.
        caloriesLabel.setText("CALORIES " + String.format("%.0f", activity.calories));
        float distanceToPrint;


        //In meter
        if (activity.useMetric) {
            // Fewer decimals as the value grows keeps the label short: 9.876 shows 9.88, 42.5
            // shows 42.5 and 150.4 shows 150.
            if (activity.distance < 10) {
                distanceLabel.setText("DISTANCE " + String.format("%.2f", activity.distance) + " M");
            }
            else if (activity.distance >= 10 && activity.distance < 100) {
                distanceLabel.setText("DISTANCE " + String.format("%.1f", activity.distance) + " M");
            }
            else {
                distanceLabel.setText("DISTANCE " + String.format("%.0f", activity.distance) + " M");
            }

            // Converts speed from screen units by dividing out scaleRatio and density, then
            // multiplying by 2.55, the same factor SpeedKnob uses for distance.
            float speedRealMetric = ((activity.speed / activity.scaleRatio) / activity.density) * 2.55f;

            // Below 10 the speed keeps one decimal; from 10 up it shows none.
            if (speedRealMetric < 10) {
                speedLabel.setText("SPEED " + String.format("%.1f", speedRealMetric) + " SM/S");
            }
            else {
                speedLabel.setText("SPEED " + String.format("%.0f", speedRealMetric) + " SM/S");
            }

        }
        else {
            // The one foot = 12 inch = 0.3048 meters
            distanceToPrint = activity.distance / 0.3048f;
            // Feet use the same precision steps as meters. For example, 1.524 m gives 5.00 FT.
            if (distanceToPrint < 10) {
                distanceLabel.setText("DISTANCE " + String.format("%.2f", distanceToPrint) + " FT");
            }
            else if (distanceToPrint >= 10 && distanceToPrint < 100) {
                distanceLabel.setText("DISTANCE " + String.format("%.1f", distanceToPrint) + " FT");
            }
            else {
                distanceLabel.setText("DISTANCE " + String.format("%.0f", distanceToPrint) + " FT");
            }

            // Same conversion as the metric branch but without the 2.55 factor, labelled IN/S.
            float speedRealInch = (activity.speed / activity.scaleRatio) / activity.density;

            if (speedRealInch < 10) {
                speedLabel.setText("SPEED " + String.format("%.1f", speedRealInch) + " IN/S");
            }
            else {
                speedLabel.setText("SPEED " + String.format("%.0f", speedRealInch) + " IN/S");
            }

        }
    }

} // class brace
