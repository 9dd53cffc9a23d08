// Stand-in for androidx.databinding.ViewDataBinding, because the data-binding runtime is not
// served by the Maven registry at any version. It offers what the app's bindings call:
// the (component, root, localFieldCount) constructor, IncludedLayouts, mapBindings, setRootTag,
// requestRebind, executeBindings, hasPendingBindings, plus executePendingBindings, which a
// requested rebind runs on the main thread.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {

    /** Layouts included with their own binding; the app's bindings always pass null. */
    public static class IncludedLayouts {
    }

    private static Handler sMainHandler;
    private static int sTagKey = -1;

    private boolean mRebindPending;
    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mRebindPending = false;
            }
            executePendingBindings();
        }
    };

    /**
     * Unlike the library, every argument is ignored: no root, component or field observers are
     * kept.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
    }

    /** Resets the dirty flags and applies pending changes to the views. */
    protected abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    public void executePendingBindings() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    /** Schedules executePendingBindings on the main thread; repeated requests coalesce. */
    protected void requestRebind() {
        synchronized (this) {
            if (mRebindPending) {
                return;
            }
            mRebindPending = true;
        }
        // The library waits for a frame through Choreographer and skips while its lifecycle owner
        // is inactive; here it is always a plain main-thread post.
        mainHandler().post(mRebindRunnable);
    }

    /** Stores this binding on its root view (under the id "dataBinding" where the app defines it). */
    protected void setRootTag(View view) {
        int key = tagKey(view);
        if (key > 0) {
            view.setTag(key, this);
        } else {
            view.setTag(this);
        }
    }

    /**
     * Walks the tree under {@code root} and returns an array of {@code numBindings} slots: slot 0
     * holds the root, and each view whose id is a key of {@code viewsWithIds} goes to the slot that
     * id maps to (the first such view in layout order wins). Slots whose view is absent stay null.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        bindings[0] = root;
        collect(root, bindings, viewsWithIds);
        return bindings;
    }

    private static void collect(View view, Object[] bindings, SparseIntArray viewsWithIds) {
        int id = view.getId();
        if (viewsWithIds != null && id != View.NO_ID) {
            int index = viewsWithIds.get(id, -1);
            // Views match only by id; the library also fills slots from binding_N tags and include
            // tags.
            if (index >= 0 && bindings[index] == null) {
                bindings[index] = view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), bindings, viewsWithIds);
            }
        }
    }

    private static synchronized Handler mainHandler() {
        if (sMainHandler == null) {
            sMainHandler = new Handler(Looper.getMainLooper());
        }
        return sMainHandler;
    }

    private static synchronized int tagKey(View view) {
        if (sTagKey == -1) {
            sTagKey = view.getResources().getIdentifier("dataBinding", "id",
                    view.getContext().getPackageName());
        }
        return sTagKey;
    }
}
