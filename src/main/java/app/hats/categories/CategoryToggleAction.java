/*
 * Two-argument click callback for a category row: it takes an id and the row's selected flag and
 * toggles that category on the categories screen's view model.
 */
package app.hats.categories;

import com.cybetro.presentation.settings.match.CategoriesFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CategoryToggleAction extends Lambda implements Function2 {
    public final CategoriesFragmentHolder owner;

    public CategoryToggleAction(CategoriesFragmentHolder $receiver) {
        super(2);
        this.owner = $receiver;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        // A non-String first argument or a non-Boolean second argument makes these casts throw; a
        // null second argument throws on unboxing.
        String categoryId = (String) o1;
        boolean isSelected = (boolean) o2;
        Intrinsics.checkNotNullParameter(categoryId, "categoryId");
        CategoriesFragment fragment = this.owner.this$0;
        int DEFAULT_INDEX = CategoriesFragment.defaultIndex;
        // The flag is treated as the current state, so it is negated: a selected row is switched
        // off and an unselected one on.
        fragment.getCategoriesViewModel().toggleCategory(categoryId, !isSelected);
        return Unit.INSTANCE;
    }
}
