package com.google.vr.sdk.widgets.fullscreen;

import android.content.Context;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;

/**
 * Rotates the provided view to follow the device orientation.
 */
class ViewRotator {
  private final View view;
  private final int offset;
  private OrientationEventListener orientationListener;
  private int savedWidth;
  private int savedHeight;
  private int currentRotation;

  /**
   * Converts the provided rotation arbitrary degree value to the nearest right angle.
   * @param degrees An arbitrary degree value.
   * @return The nearest right angle degree value.
   */
  static int snapToRightAngle(int degrees) {
    // Rounds half away from zero: 44 gives 0, 45 gives 90, -135 gives -180.
    return (int) ((double) Math.signum(degrees) * Math.round(Math.abs(degrees) / 90.0) * 90.0);
  }

  public ViewRotator(Context context, final View view, int offset, final boolean autoRotate) {
    if (!isFullSizeUntranslated(view)) {
      throw new IllegalArgumentException(
          "View should have MATCH_PARENT layout and no translation.");
    }
    // keep the offset below 180 degrees.
    if (offset < 180) {
      this.offset = offset;
    } else {
      this.offset = offset - 180;
    }
    this.view = view;
    orientationListener = new OrientationEventListener(context) {

      @Override
      public void onOrientationChanged(int i) {
        if (!autoRotate) {
          return;
        }
        // if the screen doesn't know, ignore it.
        if (i == ORIENTATION_UNKNOWN) {
          return;
        }
        // apply the offset and bring the angle into the (-180, 180] range.
        i += ViewRotator.this.offset;
        // A reading of 350 with offset 10 gives 360, which becomes 0.
        if (i > 180) {
          i -= 360;
        }
        // only rotate once the orientation is more than 70 degrees away from the current rotation.
        int difference = i - currentRotation;
        if (difference > 180) {
          difference = 360 - difference;
        }
        // The 70-degree margin stops flipping near 45 degrees. From 0, a reading of 80 rotates to
        // 90; 60 does nothing.
        if (Math.abs(difference < -180 ? 360 + difference : difference) > 70) {
          applyRotation(i);
        }
      }
    };
  }

  private static boolean isFullSizeUntranslated(View view) {
    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
    // Null layout params are accepted.
    return (view.getLayoutParams() == null
        || layoutParams.height == ViewGroup.LayoutParams.MATCH_PARENT
        && layoutParams.width == ViewGroup.LayoutParams.MATCH_PARENT)
        && view.getTranslationX() == 0 && view.getTranslationY() == 0;
  }

  private void applyRotation(int degrees) {
    if (view.getParent() == null) {
      return;
    }
    // Size is taken once from the first nonzero layout and kept until disable clears it.
    if (savedWidth == 0 || savedHeight == 0) {
      savedWidth = view.getWidth();
      savedHeight = view.getHeight();
      // bail if we still didn't figure out the height and width.
      if (savedWidth == 0 || savedHeight == 0) {
        return;
      }
    }
    currentRotation = snapToRightAngle(degrees);
    view.setRotation(-currentRotation);
    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
    if (currentRotation % 180 != 0) {
      layoutParams.height = savedWidth;
      layoutParams.width = savedHeight;
      // Swapped size, shifted to keep the centre: 1080x1920 becomes 1920x1080 with translation
      // -420 x, 420 y.
      view.setTranslationX((savedWidth - savedHeight) / 2);
      view.setTranslationY((savedHeight - savedWidth) / 2);
    } else {
      layoutParams.height = savedHeight;
      layoutParams.width = savedWidth;
      view.setTranslationY(0);
      view.setTranslationX(0);
    }
    view.requestLayout();
  }

  /**
   * Enables auto-rotation of the given view.
   */
  public void enable() {
    orientationListener.enable();
  }

  public void disable() {
    orientationListener.disable();
    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
    view.setTranslationY(0);
    view.setTranslationX(0);
    view.setRotation(0);
    // Cleared so the next rotation measures the view again.
    savedWidth = 0;
    savedHeight = 0;
  }
}
