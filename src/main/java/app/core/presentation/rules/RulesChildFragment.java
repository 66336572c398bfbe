/*
 * Gives the summary screen a newInstance(layout) that returns a SummaryRulesFragment for the given
 * layout resource; it has no instances and no state of its own.
 */
package app.core.presentation.rules;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.Fragment;

import app.rules.SummaryRulesFragment;

/**
 * The rules page fragment under the name the summary screen calls it: a page that inflates one
 * rules layout. The page itself is app.rules.SummaryRulesFragment, which RulesFragment also uses.
 */
public final class RulesChildFragment {
    private RulesChildFragment() {
    }

    public static Fragment newInstance(@LayoutRes int layout) {
        return SummaryRulesFragment.newInstance(layout);
    }
}
