// Stand-in for the Android support library's FragmentTransaction (android.support.v4.app): records add/replace/remove/hide/show and runs them on commit.
package android.support.v4.app;

import java.util.ArrayList;
import java.util.List;

public class FragmentTransaction {
    static final class Op {
        static final int ADD = 1;
        static final int REPLACE = 2;
        static final int REMOVE = 3;
        static final int HIDE = 4;
        static final int SHOW = 5;

        final int cmd;
        final Fragment fragment;
        final int containerId;
        final String tag;

        Op(int cmd, Fragment fragment, int containerId, String tag) {
            this.cmd = cmd;
            this.fragment = fragment;
            this.containerId = containerId;
            this.tag = tag;
        }
    }

    private final FragmentManager mManager;
    final List<Op> mOps = new ArrayList<>();
    boolean mAddToBackStack;
    private boolean mCommitted;

    FragmentTransaction(FragmentManager manager) {
        mManager = manager;
    }

    public FragmentTransaction add(Fragment fragment, String tag) {
        return add(0, fragment, tag);
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment) {
        return add(containerViewId, fragment, null);
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment, String tag) {
        mOps.add(new Op(Op.ADD, fragment, containerViewId, tag));
        return this;
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        return replace(containerViewId, fragment, null);
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment, String tag) {
        if (containerViewId == 0) {
            throw new IllegalArgumentException("Must use non-zero containerViewId");
        }
        mOps.add(new Op(Op.REPLACE, fragment, containerViewId, tag));
        return this;
    }

    public FragmentTransaction remove(Fragment fragment) {
        mOps.add(new Op(Op.REMOVE, fragment, fragment.mFragmentId, fragment.mTag));
        return this;
    }

    public FragmentTransaction hide(Fragment fragment) {
        mOps.add(new Op(Op.HIDE, fragment, fragment.mFragmentId, fragment.mTag));
        return this;
    }

    public FragmentTransaction show(Fragment fragment) {
        mOps.add(new Op(Op.SHOW, fragment, fragment.mFragmentId, fragment.mTag));
        return this;
    }

    public FragmentTransaction addToBackStack(String name) {
        mAddToBackStack = true;
        return this;
    }

    /**
     * Runs now rather than later on the main thread, and never checks saved state, so
     * commitAllowingStateLoss is the same call.
     */
    public int commit() {
        if (mCommitted) {
            throw new IllegalStateException("commit already called");
        }
        mCommitted = true;
        return mManager.execute(this);
    }

    public int commitAllowingStateLoss() {
        return commit();
    }
}
