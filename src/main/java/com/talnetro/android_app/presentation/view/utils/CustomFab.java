package com.talnetro.android_app.presentation.view.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.gordonwong.materialsheetfab.AnimatedFab;

/**
 * FAB for the material sheet that moves and scales in and out over 200 ms.
 */
public class CustomFab extends FloatingActionButton implements AnimatedFab {


    public CustomFab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void animateTranslation(float translationX, float translationY) {
        // Animate the FAB's movement
        animate()
                .setDuration(200)
                .translationX(translationX)
                .translationY(translationY);
    }

    @Override
    public void show(float translationX, float translationY) {
        animateTranslation(translationX, translationY);

        // Only use scale animation if FAB is hidden
        if (getVisibility() != View.VISIBLE) {
            // Scale around the view's pivot shifted by the target translation
            float pivotX = getPivotX() + translationX;
            float pivotY = getPivotY() + translationY;

            Animation anim;
            // A zero pivot on either axis would scale from the view's edge, so the center is used
            // instead.
            if (pivotX == 0 || pivotY == 0) {
                // Fall back to scaling around the view's center
                anim = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
            } else {
                // The pivot is absolute pixels relative to the view itself; e.g. pivot 28 plus
                // translation 10 scales about x = 38.
                anim = new ScaleAnimation(0, 1, 0, 1, pivotX, pivotY);
            }

            anim.setDuration(200);
            startAnimation(anim);
        }
        setVisibility(View.VISIBLE);
    }

    @Override
    public void hide() {
        // Only use scale animation if FAB is visible
        if (getVisibility() == View.VISIBLE) {
            // Scale around the view's pivot shifted by the current translation
            float pivotX = getPivotX() + getTranslationX();
            float pivotY = getPivotY() + getTranslationY();

            Animation anim = new ScaleAnimation(1, 0, 1, 0, pivotX, pivotY);
            anim.setDuration(200);
            startAnimation(anim);
        }
        setVisibility(View.INVISIBLE);
    }

    @Override
    public void show() {
        // With no translation, the FAB scales in where it stands.
        show(0, 0);
    }
}
