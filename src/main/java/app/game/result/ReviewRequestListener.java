/*
 * Handles the result of asking Play for review info. When the request succeeds it logs an
 * analytics event, launches the review flow on the result fragment's activity and attaches the
 * no-op completion listener. A failed request is ignored, so no event is logged and no flow is
 * launched. The fragment reference supplies both the analytics source and the activity.
 */
package app.game.result;

import android.app.Activity;
import android.content.Intent;

import app.billing.AnalyticsEvent;
import app.billing.ViewUtils;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.cybetro.presentation.game.result.GameResultFragment;
import app.game.result.GameResultFragmentRef;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.tasks.Task;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class ReviewRequestListener<ResultT>
  implements com.google.android.play.core.tasks.OnCompleteListener<ReviewInfo> {
  public final GameResultFragmentRef fragment;
  public final ReviewManager reviewManager;

  @Override
  public final void onComplete(@NotNull Task<ReviewInfo> request) {
      Intrinsics.checkNotNullParameter(request, "request");
      // launchReviewFlow needs the ReviewInfo that only a successful request carries.
      if (request.isSuccessful()) {
          ViewUtils.logEvent(GameResultFragment.getAnalyticsOf(fragment.gameResultFragment),
            AnalyticsEvent.appReviewRequested, null, 2, null);

          // Starts the review dialog and waits for its result
          ReviewManager manager = this.reviewManager;
          // requireActivity throws if the fragment is no longer attached, so this must run while
          // the result screen is still shown.
          Activity activity = fragment.gameResultFragment.requireActivity();
          ReviewInfo reviewInfo = request.getResult();

          Objects.requireNonNull(manager);

          // Play shows the review sheet, or nothing when it decides not to.

          Task<Void> task = manager.launchReviewFlow(activity, reviewInfo);

          Intrinsics.checkNotNullExpressionValue(task, "manager.launchReviewFlow…tivity(), request.result)");
          ReviewFlowCompleteListener listener = ReviewFlowCompleteListener.INSTANCE;

          // The attached listener only checks its argument, so the flow's outcome is not acted on.
          task.addOnCompleteListener(listener);
      }
  }

    public ReviewRequestListener(GameResultFragmentRef fragment, ReviewManager reviewManager) {
        this.fragment = fragment;
        this.reviewManager = reviewManager;
    }
}
