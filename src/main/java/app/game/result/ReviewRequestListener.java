package app.game.result;

import android.app.Activity;
import android.content.Intent;

import app.billing.AnalyticsEvent;
import app.billing.ViewUtils;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.cybetro.presentation.game.result.GameResultFragment;
import app.game.result.GameResultFragmentRef;

import e.f.a.c.a.g.g;
import e.f.a.c.a.g.n_2;
import e.f.a.c.a.g.r;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.util.Objects;
import java.util.concurrent.Executor;

/**
 * Runs when the request finishes. Nothing happens unless request.e() is true.
 */
public final class ReviewRequestListener<ResultT>
  implements e.f.a.c.a.g.a<e.f.a.c.a.e.a> {
  public final GameResultFragmentRef fragment;
  public final e.f.a.c.a.e.d reviewManager;

  @Override
  public final void a(@NotNull r<e.f.a.c.a.e.a> request) {
      Intrinsics.checkNotNullParameter(request, "request");
      if (request.e()) {
          // The event is logged before the dialog starts, so it is recorded even if the launch
          // below throws.
          ViewUtils.logEvent(GameResultFragment.getAnalyticsOf(fragment.gameResultFragment),
            AnalyticsEvent.appReviewRequested, null, 2, null);

          // Starts the review dialog and waits for its result
          e.f.a.c.a.e.d manager = this.reviewManager;
          // requireActivity throws IllegalStateException if the fragment is no longer attached to
          // an activity.
          Activity activity = fragment.gameResultFragment.requireActivity();
          e.f.a.c.a.e.a reviewInfo = request.d();

          Objects.requireNonNull(manager);
          Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
          intent.putExtra("confirmation_intent", reviewInfo.a());

          n_2 completionSource = new n_2<>();
          // The receiver wraps completionSource, whose field a supplies the task that the listener
          // is added to below.
          intent.putExtra("result_receiver",
            new e.f.a.c.a.e.c(manager.b, completionSource));

          activity.startActivity(intent);
          r task = completionSource.a;

          Intrinsics.checkNotNullExpressionValue(task, "manager.launchReviewFlow…tivity(), request.result)");
          ReviewFlowCompleteListener listener = ReviewFlowCompleteListener.INSTANCE;
          Executor executor = e.f.a.c.a.g.e_2.a;

          // The listener is added to task.b before task.c() is called.
          task.b.a(new g<>(executor, listener));
          task.c();
      }
  }

    public ReviewRequestListener(GameResultFragmentRef fragment, e.f.a.c.a.e.d reviewManager) {
        this.fragment = fragment;
        this.reviewManager = reviewManager;
    }
}
