/*
 * Turns a completed Firestore query of category documents into Category entities and stores them
 * as the English list on the repository reached through InitDataEnScope. It then preloads their
 * icons with Glide, marks "categories_en" as fetched and reports one more finished load to
 * launchCountCheck. create and invoke only build a fresh copy with a new completion; invokeSuspend
 * does all the work in one pass with no suspension point.
 */
package app.billing;

import com.cybetro.data.dto.CategoryDto;
import com.cybetro.domain.entity.category.Category;

import com.bumptech.glide.Glide;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@DebugMetadata(c = "com.cybetro.data.FirestoreDataRepoImpl$initData$1$1$1", f = "FirestoreDataRepoImpl.kt", l = {}, m = "invokeSuspend")
public final class CategoriesEnLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final QuerySnapshot result;
    public final InitDataEnScope this$0;

    public CategoriesEnLoader(InitDataEnScope initDataEnScope, QuerySnapshot querySnapshot, Continuation continuation) {
        super(2, continuation);
        this.this$0 = initDataEnScope;
        this.result = querySnapshot;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        Intrinsics.checkParameterIsNotNull(continuation, "completion");
        // The first argument is ignored; only the captured scope and snapshot carry over to the
        // copy.
        return (Continuation<Unit>) (Continuation) new CategoriesEnLoader(this.this$0, this.result, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        Continuation continuation = (Continuation) completion;
        Intrinsics.checkParameterIsNotNull(continuation, "completion");
        // invokeSuspend runs at once on the calling thread, and its return value is dropped in
        // favour of Unit.
        CategoriesEnLoader loader = new CategoriesEnLoader(this.this$0, this.result, continuation);
        Unit unit = Unit.INSTANCE;
        loader.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        QuerySnapshot querySnapshot = this.result;
        Intrinsics.checkExpressionValueIsNotNull(querySnapshot, "result");
        // QuerySnapshot is only Iterable, not a Collection, so the capacity hint falls back to 10
        // and the list grows as needed.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(querySnapshot, 10));
        for (QueryDocumentSnapshot document : querySnapshot) {
            arrayList.add(document.toObject(CategoryDto.class));
        }
        FirestoreDataRepoImpl firestoreDataRepoImpl = this.this$0.parentScope.this$0;
        List<CategoryDto> list = arrayList;
        // Here the source is a Collection, so the hint is its exact size; for example, 7 DTOs give
        // capacity 7.
        ArrayList<Category> arrayList2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (CategoryDto categoryDto : list) {
            // Each icon URL becomes a storage reference, and the last argument is false for every
            // category built here.
            arrayList2.add(new Category(categoryDto.getCategoryId(), categoryDto.getName(), categoryDto.getDescription(), this.this$0.parentScope.storage.getReferenceFromUrl(categoryDto.getIconUrl()), categoryDto.isPaid, categoryDto.getWords(), false));
        }
        // Replaces any earlier English list; the preload below reads the field back rather than
        // using arrayList2.
        firestoreDataRepoImpl.categoriesEn = arrayList2;
        Iterable iterable = this.this$0.parentScope.this$0.categoriesEn;
        if (iterable != null) {
            Iterator it = iterable.iterator();
            // preload every category icon into the image cache
            while (it.hasNext()) {
                Glide.with(this.this$0.parentScope.context).load(((Category) it.next()).getIconUrl()).preload();
            }
            // Reached only when mapping and storing succeeded, since any exception above skips
            // both the mark and the count.
            FirestoreDataRepoImpl.markFetched(this.this$0.parentScope.this$0, "categories_en");
            InitDataEnScope initDataEnScope = this.this$0;
            FirestoreDataRepoImpl firestoreDataRepoImpl2 = initDataEnScope.parentScope.this$0;
            Function0 function0 = initDataEnScope.callback;
            // The prefix increment changes the counter before the call: a count of 1 becomes 2,
            // and 2 is passed along with the callback.
            FirestoreDataRepoImpl.launchCountCheck(firestoreDataRepoImpl2, function0, ++initDataEnScope.counter.count);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("categoriesEn");
        throw null;
    }
}
