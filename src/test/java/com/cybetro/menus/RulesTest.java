/*
 * Opens the rules screen and checks both the rule text of the page on show and which of the three
 * page dots is drawn lit, after swipes and chip taps. Switching rule sets with a chip returns to
 * the first page and its dot.
 */
package com.cybetro.menus;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import com.cybetro.R;

import org.junit.Test;

/** The rules screen's chips switch the rule sets and swiping moves the page dots. */
public class RulesTest extends MenusTestBase {
    /** The page on show has the rule text and, of the three dots, only the given one (1 to 3) lit. */
    private void shows(int rules, int dot) {
        // Child 0 of a ViewPager2 is its internal RecyclerView, whose children are the laid-out
        // pages.
        ViewGroup pages = (ViewGroup) ((ViewPager2) view(R.id.rulesViewPager)).getChildAt(0);
        View page = null;
        for (int i = 0; i < pages.getChildCount(); i++) {
            // Neighbouring pages are offset sideways; the one on show sits at left 0.
            if (pages.getChildAt(i).getLeft() == 0) {
                page = pages.getChildAt(i);
            }
        }
        // The rule text is the page's second text in layout order.
        assertEquals(activity().getString(rules), texts(page).get(1));
        int[] dots = {R.id.pagerCircle1, R.id.pagerCircle2, R.id.pagerCircle3};
        for (int i = 0; i < 3; i++) {
            // Lit or not is read from the resource the dot's drawable was created from.
            int drawn = shadowOf(((ImageView) view(dots[i])).getDrawable()).getCreatedFromResId();
            assertEquals("dot " + (i + 1), i + 1 == dot ? R.drawable.ic_circle_enabled : R.drawable.ic_circle_disabled, drawn);
        }
    }

    /** A finger drags the pager one page to the left. */
    private void swipeLeft() {
        ViewPager2 pager = view(R.id.rulesViewPager);
        pager.beginFakeDrag();
        for (int i = 0; i < 10; i++) {
            // Ten drags of a tenth of the width move exactly one page.
            pager.fakeDragBy(-pager.getWidth() / 10f);
            idle(16);
        }
        pager.endFakeDrag();
        // The idle lets the pager settle on the new page and the dots update.
        idle(1000);
    }

    @Test
    public void chipsSwitchRuleSetsAndSwipingMovesTheDots() {
        launchToMainMenu();
        openFromMainMenu(R.id.helpButton, R.id.rulesFragment);
        shows(R.string.rules_pvp_general, 1);
        swipeLeft();
        shows(R.string.rules_pvp_before, 2);

        tap(R.id.chipRulesTvT);
        shows(R.string.rules_tvt_general, 1);
        swipeLeft();
        shows(R.string.rules_tvt_before, 2);
        swipeLeft();
        shows(R.string.rules_explanation, 3);

        tap(R.id.chipRulesPvP);
        shows(R.string.rules_pvp_general, 1);
    }
}
