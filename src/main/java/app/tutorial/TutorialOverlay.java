/*
 * Runs an on-screen tutorial over an activity: it inflates a tutorial layout into the given root
 * and, on each call to next, dims the screen, highlights the target view and places a pin and
 * explanation text near it. Steps are queued with addStep and shown either one per call or all
 * together in step mode. A double tap on the overlay advances it through TutorialClickListener,
 * and past the last step the overlay is removed and the optional callback fires.
 */
package app.tutorial;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.common.config.ResourceIds;
import app.common.config.ResourceLayouts;

import java.util.HashMap;
import java.util.Iterator;

public class TutorialOverlay {
    private View root;
    private Activity activity;
    private FrameLayout container;
    /**
     * A reusable buffer for the x and y of the current target, shared by the highlight, pin and
     * text placement.
     */
    private int[] position = new int[2];
    private boolean useStatusBarOffset = true;
    private boolean stepMode = false;
    private boolean showArrow = true;

    /**
     * Time of the last single tap; TutorialClickListener reads and sets it to detect a double tap.
     */
    long lastClickTime = 0;

    private HighlightView highlight;
    private TextView explanationText;
    private ImageView pinImage;
    private TextView instructionText;

    /**
     * Keys run from 0 to n-1 in insertion order, and each map holds one view and its text.
     */
    private SparseArray<HashMap<View, String>> steps = new SparseArray<>();
    private int stepIndex = 0;
    private View currentView;
    private Boolean animate = false;
    private int duration;

    private CallbackTuto callback;

    public interface CallbackTuto {
        void onTutorialFinished();
    }

    private int getStatusBarHeight() {
        int result = 0;
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = activity.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * root must be a ViewGroup. container becomes null, so a later next() inflates the layout
     * again; the highlight and texts are taken out of it first so that next() can add them there.
     */
    public void hide() {
        if (container != null) {
            container.removeAllViews();
            ((ViewGroup) root).removeView(container);
            container = null;
        }
    }

    private void saveFirstTime(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences("tutorial", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean("firstTime", true);
        editor.apply();
    }

    /**
     * root must be a ViewGroup. The text and pin views are looked up through the activity after
     * the layout is added, so they are found in the inflated layout or anywhere else in the
     * window.
     */
    public TutorialOverlay(Activity activity, View root, boolean _useStatusBarOffset) {
        this.activity = activity;
        this.root = root;
        View content = activity.getLayoutInflater().inflate(ResourceLayouts.tutorial, null);
        ((ViewGroup) this.root).addView(content);
        container = this.root.findViewById(ResourceIds.tutorial);
        highlight = new HighlightView(activity);
        explanationText = activity.findViewById(ResourceIds.txtExplicacion);
        pinImage = activity.findViewById(ResourceIds.imagePin);
        instructionText = activity.findViewById(ResourceIds.txtInstuccion);
        stepIndex = 0;
        useStatusBarOffset = _useStatusBarOffset;
        saveFirstTime(activity);
    }

    public void addStep(View view, String text) {
        HashMap<View, String> step = new HashMap<>();
        step.put(view, text);
        // Using the current size as the key keeps keys contiguous, which next relies on when it
        // reads steps by index.
        steps.put(steps.size(), step);
        onStepChanged();
    }

    public void setCallback(CallbackTuto callback) {
        this.callback = callback;
    }

    public void highlight(int color, int color1, int color2) {
        this.highlight.setColors(color, color1, color2);
    }

    /**
     * duration is in milliseconds and drives both the text scaling and the pin slide; animation is
     * off by default.
     */
    public void setAnimate(Boolean animate, int duration) {
        this.animate = animate;
        this.duration = duration;
    }

    private void onStepChanged() {

    }

    public void setStepMode(boolean stepMode) {
        this.stepMode = stepMode;
    }

    public void next() {

        // After hide, the layout is inflated into root again so that the overlay can reappear.
        if (container == null) {
            View content = activity.getLayoutInflater().inflate(ResourceLayouts.tutorial, null);
            ((ViewGroup) root).addView(content);
            container = root.findViewById(ResourceIds.tutorial);
        }
        if (stepMode) {

            // Highlights all steps at once
            if (stepIndex >= steps.size()) {
                this.hide();
                if(callback != null)
                    callback.onTutorialFinished();
                return;
            }
            highlight.clearRects();
            for (int i = 0; i < steps.size(); i++) {
                HashMap<View, String> step = steps.get(i);
                Iterator<View> iterator = step.keySet().iterator();
                while (iterator.hasNext()) {
                    currentView = iterator.next();
                    // All steps share one text view, so it ends up showing the last step's text.
                    explanationText.setText(step.get(currentView));
                    currentView.getLocationOnScreen(position);
                    if (currentView == null || container == null || pinImage == null || instructionText == null) {
                        return;
                    }
                    highlight.addRect(position[0], position[1], currentView.getWidth(), currentView.getHeight());
                }
            }
            stepIndex = steps.size();
        } else {
            highlight.clearRects();
            if (stepIndex >= steps.size()) {
                this.hide();
                if(callback  != null)
                    callback.onTutorialFinished();
                return;
            }
            // Each step map holds one entry, so this loop leaves currentView and the text set to
            // that single step.
            HashMap<View, String> step = steps.get(stepIndex);
            Iterator<View> iterator = step.keySet().iterator();
            while (iterator.hasNext()) {
                currentView = iterator.next();
                explanationText.setText(step.get(currentView));

            }
            stepIndex++;
            // An int[] tag holds a fixed position for the step
            if (currentView.getTag() instanceof int[]) {
                int[] pos = (int[]) currentView.getTag();
                // A tag with fewer than two values ends this call after stepIndex has already
                // advanced, so nothing new is drawn for the step.
                if (pos.length <= 1) return;
                position[0] = pos[0];
                position[1] = pos[1];
            } else {
                if (currentView == null || container == null || pinImage == null || instructionText == null) {
                    return;
                }
                currentView.getLocationOnScreen(position);
            }


            // Screen coordinates include the status bar, so its height is subtracted from y in
            // this branch only.
            highlight.addRect(position[0], position[1] - getStatusBarHeight(), currentView.getWidth(), currentView.getHeight());
        }
        // Clearing first detaches the shared views, since a view that still has a parent cannot be
        // added again.
        container.removeAllViews();
        container.addView(highlight);
        container.addView(pinImage);
        container.addView(instructionText);
        container.addView(explanationText);
        if (showArrow) {
            FrameLayout.LayoutParams pin_params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            // For example, y 300, pin height 40 and view height 60 give a top margin of 300 - 40 -
            // 30 = 230, and the pin's left edge sits at the view's horizontal center.
            pin_params.topMargin = position[1] - pinImage.getHeight() - (currentView.getHeight() / 2);
            pin_params.leftMargin = position[0] + (currentView.getWidth() / 2);
            pinImage.setLayoutParams(pin_params);
        } else {
            pinImage.setVisibility(View.GONE);
        }

        FrameLayout.LayoutParams live_params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        live_params.setMargins(20, 0, 20, 0);

        explanationText.setGravity(Gravity.CENTER_HORIZONTAL);
        if (useStatusBarOffset) {
            // E.g. y 300 - bar 75 + view height 60 + 10 gap puts the text at 295, under the
            // highlight.
            live_params.topMargin = position[1] - getStatusBarHeight() + currentView.getHeight() + 10;
        } else {
            live_params.topMargin = 100;
        }
        explanationText.setLayoutParams(live_params);


        container.setVisibility(View.VISIBLE);
        // Each call sets a new listener; the tap timing lives in lastClickTime on this overlay, so
        // it carries over to the new listener.
        container.setOnClickListener(new TutorialClickListener(TutorialOverlay.this));

        if (animate) {
            ScaleAnimation anim = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            anim.setDuration(duration);
            anim.setFillAfter(true);
            explanationText.setAnimation(anim);

            pinImage.setTranslationY(container.getHeight());
            pinImage.animate().translationYBy(-container.getHeight()).setDuration(duration).setInterpolator(new AccelerateDecelerateInterpolator());
        }
    }
}
