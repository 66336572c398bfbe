/*
 * Cleans up an animated image once its animation ends. The image is hidden at once, then a posted
 * runnable removes it from the round's container view 150 ms later. Only onAnimationEnd does any
 * work; start and repeat are left empty.
 */
package app.game.round;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.billing.ViewUtils;

import com.cybetro.R;
import com.cybetro.presentation.game.round.RoundFragment;

import org.jetbrains.annotations.Nullable;

public final class RoundAnimationListener implements Animation.AnimationListener {
  public final ImageView imageView;
  public final RoundFragment fragment;

  public RoundAnimationListener(TranslateAnimation translateUp, AlphaAnimation fadeOut, ImageView imageView, RoundFragment fragment) {
      this.imageView = imageView;
      this.fragment = fragment;
  }

  public void onAnimationRepeat(@Nullable Animation animation) {
  }

  public void onAnimationStart(@Nullable Animation animation) {
  }


  public void onAnimationEnd(@Nullable Animation animation) {
      ViewUtils.hide((View)this.imageView);

      try {
          // A missing container makes postDelayed throw NullPointerException. The catch below
          // swallows it, which leaves the image hidden but not removed.
          FrameLayout container = (FrameLayout) this.fragment.findViewCached(R.id.roundLayoutContainer);
          container.postDelayed((Runnable) (new Runnable() {
              public final void run() {
                  // The container is looked up again when the runnable runs, because the view may
                  // have gone during the delay.
                  FrameLayout layout = (FrameLayout) fragment.findViewCached(R.id.roundLayoutContainer);
                  if (layout != null) {
                      layout.removeView((View) imageView);
                  }

              }
          }), 150L);
      } catch (NullPointerException ignored) {
      }

  }
}
