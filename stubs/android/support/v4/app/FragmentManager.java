// Stand-in for the Android support library's FragmentManager (android.support.v4.app): keeps the added fragments, runs transactions at once and moves the fragments with the host's state.
package android.support.v4.app;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    private final FragmentActivity mActivity;
    private final Fragment mParent;
    private final ArrayList<Fragment> mAdded = new ArrayList<>();
    private final ArrayList<List<FragmentTransaction.Op>> mBackStack = new ArrayList<>();
    private int mCurState = Fragment.INITIALIZING;

    FragmentManager(FragmentActivity activity, Fragment parent) {
        mActivity = activity;
        mParent = parent;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    /**
     * Searches only added fragments; the support library also looks through fragments kept on the
     * back stack, and findFragmentByTag below does the same.
     */
    public Fragment findFragmentById(int id) {
        for (int i = mAdded.size() - 1; i >= 0; i--) {
            Fragment f = mAdded.get(i);
            if (f.mFragmentId == id) {
                return f;
            }
        }
        return null;
    }

    public Fragment findFragmentByTag(String tag) {
        for (int i = mAdded.size() - 1; i >= 0; i--) {
            Fragment f = mAdded.get(i);
            if (tag != null && tag.equals(f.mTag)) {
                return f;
            }
        }
        return null;
    }

    public List<Fragment> getFragments() {
        return new ArrayList<>(mAdded);
    }

    /** Transactions run when they are committed, so nothing is ever pending. */
    public boolean executePendingTransactions() {
        return false;
    }

    public int getBackStackEntryCount() {
        return mBackStack.size();
    }

    /**
     * Runs at once; the support library only queues the pop for the main thread.
     */
    public void popBackStack() {
        popBackStackImmediate();
    }

    public boolean popBackStackImmediate() {
        if (mBackStack.isEmpty()) {
            return false;
        }
        List<FragmentTransaction.Op> ops = mBackStack.remove(mBackStack.size() - 1);
        for (int i = ops.size() - 1; i >= 0; i--) {
            FragmentTransaction.Op op = ops.get(i);
            switch (op.cmd) {
                case FragmentTransaction.Op.ADD:
                    removeFragment(op.fragment);
                    break;
                case FragmentTransaction.Op.REMOVE:
                    addFragment(op.fragment, op.containerId, op.tag);
                    break;
                case FragmentTransaction.Op.HIDE:
                    showFragment(op.fragment);
                    break;
                case FragmentTransaction.Op.SHOW:
                    hideFragment(op.fragment);
                    break;
                default:
                    break;
            }
        }
        return true;
    }

    int execute(FragmentTransaction t) {
        List<FragmentTransaction.Op> done = new ArrayList<>();
        for (FragmentTransaction.Op op : t.mOps) {
            switch (op.cmd) {
                case FragmentTransaction.Op.REPLACE:
                    for (Fragment old : new ArrayList<>(mAdded)) {
                        if (old.mFragmentId == op.containerId && old != op.fragment) {
                            removeFragment(old);
                            done.add(new FragmentTransaction.Op(FragmentTransaction.Op.REMOVE, old,
                                    old.mFragmentId, old.mTag));
                        }
                    }
                    if (!op.fragment.mAdded) {
                        addFragment(op.fragment, op.containerId, op.tag);
                        done.add(new FragmentTransaction.Op(FragmentTransaction.Op.ADD, op.fragment,
                                op.containerId, op.tag));
                    }
                    break;
                case FragmentTransaction.Op.ADD:
                    addFragment(op.fragment, op.containerId, op.tag);
                    done.add(op);
                    break;
                case FragmentTransaction.Op.REMOVE:
                    removeFragment(op.fragment);
                    done.add(op);
                    break;
                case FragmentTransaction.Op.HIDE:
                    hideFragment(op.fragment);
                    done.add(op);
                    break;
                case FragmentTransaction.Op.SHOW:
                    showFragment(op.fragment);
                    done.add(op);
                    break;
                default:
                    break;
            }
        }
        if (t.mAddToBackStack) {
            mBackStack.add(done);
            return mBackStack.size() - 1;
        }
        return -1;
    }

    void addFragment(Fragment f, int containerId, String tag) {
        if (f.mAdded) {
            throw new IllegalStateException("Fragment already added: " + f);
        }
        f.mFragmentManager = this;
        f.mParentFragment = mParent;
        f.mFragmentId = containerId;
        f.mTag = tag;
        f.mAdded = true;
        mAdded.add(f);
        moveToState(f, mCurState);
    }

    /**
     * A removed fragment always goes back to INITIALIZING, so a pop re-attaches and re-creates it;
     * the support library keeps a fragment held by the back stack at CREATED.
     */
    void removeFragment(Fragment f) {
        if (!mAdded.remove(f)) {
            return;
        }
        f.mAdded = false;
        moveToState(f, Fragment.INITIALIZING);
        f.mFragmentManager = null;
        f.mParentFragment = null;
    }

    void hideFragment(Fragment f) {
        if (!f.mHidden) {
            f.mHidden = true;
            if (f.mView != null) {
                f.mView.setVisibility(View.GONE);
            }
            f.onHiddenChanged(true);
        }
    }

    void showFragment(Fragment f) {
        if (f.mHidden) {
            f.mHidden = false;
            if (f.mView != null) {
                f.mView.setVisibility(View.VISIBLE);
            }
            f.onHiddenChanged(false);
        }
    }

    /** A fragment declared by a {@code <fragment>} tag: created now, its view returned to the inflater. */
    View addFromLayout(Fragment f, int id, String tag, ViewGroup parent) {
        f.mFromLayout = true;
        addFragment(f, id, tag);
        if (f.mState < Fragment.CREATED) {
            f.performCreate(host());
        }
        f.performCreateView(parent);
        if (f.mView == null) {
            throw new IllegalStateException("Fragment " + f.getClass().getName() + " did not create a view.");
        }
        if (id != View.NO_ID) {
            f.mView.setId(id);
        }
        return f.mView;
    }

    void dispatchState(int state) {
        mCurState = state;
        for (Fragment f : new ArrayList<>(mAdded)) {
            moveToState(f, state);
        }
    }

    FragmentActivity host() {
        return mParent != null ? mParent.mHost : mActivity;
    }

    private ViewGroup findContainer(Fragment f) {
        if (f.mFragmentId == 0 || f.mFromLayout) {
            return f.mContainer;
        }
        View container = mParent == null ? host().findViewById(f.mFragmentId)
                : mParent.mView != null ? mParent.mView.findViewById(f.mFragmentId) : null;
        if (!(container instanceof ViewGroup)) {
            throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(f.mFragmentId)
                    + " for fragment " + f);
        }
        return (ViewGroup) container;
    }

    private void moveToState(Fragment f, int newState) {
        if (!f.mAdded) {
            newState = Fragment.INITIALIZING;
        }
        while (f.mAdded && f.mState < newState) {
            switch (f.mState) {
                case Fragment.INITIALIZING:
                    f.performCreate(host());
                    break;
                case Fragment.CREATED:
                    f.performActivityCreated(findContainer(f));
                    break;
                case Fragment.ACTIVITY_CREATED:
                    f.performStart();
                    break;
                default:
                    f.performResume();
                    break;
            }
        }
        while (f.mState > newState) {
            switch (f.mState) {
                case Fragment.RESUMED:
                    f.performPause();
                    break;
                case Fragment.STARTED:
                    f.performStop();
                    break;
                case Fragment.ACTIVITY_CREATED:
                    f.performDestroyView();
                    break;
                default:
                    f.performDestroy();
                    break;
            }
        }
    }
}
