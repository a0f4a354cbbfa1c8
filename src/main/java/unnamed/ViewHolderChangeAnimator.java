/*
 * Item animator that finishes queued work without running view animations. animateMove stages a
 * move by offsetting the view back to its old spot and queuing it, and runPendingAnimations then
 * snaps every queued move, addition, removal and change to its final state and reports each holder
 * finished. State lives in four pending lists, three lists of batches and four lists of holders
 * with running animations. endAnimation pulls one holder out of every structure, and the animator
 * signals completion once hasPendingAnimations finds every list empty.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ViewHolderChangeAnimator extends BaseItemAnimator {

    /**
     * Shared by all instances and created on first use from the default interpolator of a new
     * ValueAnimator.
     */
    public static TimeInterpolator sDefaultInterpolator;
    /**
     * Holders queued since the last runPendingAnimations, one list per kind of update.
     */
    public ArrayList<RecyclerView.ViewHolder> mPendingRemovals = new ArrayList<>();
    public ArrayList<RecyclerView.ViewHolder> mPendingAdditions = new ArrayList<>();
    public ArrayList<MoveInfo> mPendingMoves = new ArrayList<>();

    public ArrayList<ChangeInfo> mPendingChanges = new ArrayList<>();

    /**
     * Batches of queued work, each inner list dropped from its outer list once it becomes empty.
     */
    public ArrayList<ArrayList<RecyclerView.ViewHolder>> mAdditionsList = new ArrayList<>();
    public ArrayList<ArrayList<MoveInfo>> mMovesList = new ArrayList<>();
    public ArrayList<ArrayList<ChangeInfo>> mChangesList = new ArrayList<>();

    /**
     * Holders whose view animators may still be running; cancelAll stops them.
     */
    public ArrayList<RecyclerView.ViewHolder> mRemoveAnimations = new ArrayList<>();
    public ArrayList<RecyclerView.ViewHolder> mChangeAnimations = new ArrayList<>();
    public ArrayList<RecyclerView.ViewHolder> mMoveAnimations = new ArrayList<>();
    public ArrayList<RecyclerView.ViewHolder> mAddAnimations = new ArrayList<>();

    /**
     * Applies the shared interpolator and ends any earlier animation of the holder, so a new
     * request never stacks on a stale one.
     */
    public final void prepareAnimation(final RecyclerView.ViewHolder holder) {
        if (sDefaultInterpolator == null) {
            sDefaultInterpolator = new ValueAnimator().getInterpolator();
        }
        View view = holder.itemView;
        view.animate().setInterpolator(sDefaultInterpolator);
        endAnimation(holder);
    }

    /**
     * Returns false when there is nothing to move, after reporting the holder finished; true means
     * a MoveInfo is queued for runPendingAnimations.
     */
    @Override
    public boolean animateMove(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        final View view = holder.itemView;
        // The translation is read before prepareAnimation, which may reset it to 0, so an
        // interrupted move starts where the view is drawn; fromX 100 with translation 10 becomes
        // 110.
        fromX += (int) view.getTranslationX();
        fromY += (int) holder.itemView.getTranslationY();
        prepareAnimation(holder);
        int deltaX = toX - fromX;
        int deltaY = toY - fromY;
        if (deltaX == 0 && deltaY == 0) {
            dispatchAnimationFinished(holder);
            return false;
        }
        if (deltaX != 0) {
            // The negative delta keeps the view drawn at its old place until the move runs; with
            // fromX 110 and toX 150, translationX becomes -40.
            view.setTranslationX(-deltaX);
        }
        if (deltaY != 0) {
            view.setTranslationY(-deltaY);
        }
        mPendingMoves.add(new MoveInfo(holder, fromX, fromY, toX, toY));
        return true;
    }

    /**
     * Only stops the views' animators; the holders stay in the list.
     */
    public void cancelAll(List<RecyclerView.ViewHolder> viewHolders) {
        for (int i = viewHolders.size() - 1; i >= 0; i--) {
            viewHolders.get(i).itemView.animate().cancel();
        }
    }

    @Override
    public void runPendingAnimations() {
        // Finishes every pending and queued animation at once and resets the views
        int index;
        // Each pending move is settled at its layout position and reported finished; walking from
        // the end lets remove(index) work without skipping an entry.
        for (index = mPendingMoves.size() - 1; index >= 0; index--) {
            MoveInfo moveInfo = mPendingMoves.get(index);
            final RecyclerView.ViewHolder holder = moveInfo.holder;
            View view = holder.itemView;
            view.setTranslationY(0);
            view.setTranslationX(0);
            dispatchAnimationFinished(moveInfo.holder);
            mPendingMoves.remove(index);
        }
        // Removals are only reported finished; their views are not touched.
        for (index = mPendingRemovals.size() - 1; index >= 0; index--) {
            RecyclerView.ViewHolder holder = mPendingRemovals.get(index);
            dispatchAnimationFinished(holder);
            mPendingRemovals.remove(index);
        }
        // Additions are given full alpha before being reported finished.
        for (index = mPendingAdditions.size() - 1; index >= 0; index--) {
            RecyclerView.ViewHolder holder = mPendingAdditions.get(index);
            final View view = holder.itemView;
            view.setAlpha(1);
            dispatchAnimationFinished(holder);
            mPendingAdditions.remove(index);
        }
        // endChangeAnimation detaches and resets each side of a change, and the list is cleared in
        // one step afterwards.
        for (index = mPendingChanges.size() - 1; index >= 0; index--) {
            ChangeInfo changeInfo = mPendingChanges.get(index);
            if (changeInfo.oldHolder != null)
                endChangeAnimation(changeInfo, changeInfo.oldHolder);
            if (changeInfo.newHolder != null)
                endChangeAnimation(changeInfo, changeInfo.newHolder);
        }
        mPendingChanges.clear();

        // If every list is already empty, completion is signalled at once and the batch lists are
        // not visited.
        if (!hasPendingAnimations()) {
            endAnimationsDone();
            return;
        }

        int listCount;
        // Batched moves are drained the same way, and an inner list is removed from mMovesList
        // once its last entry is gone.
        for (listCount = mMovesList.size() - 1; listCount >= 0; listCount--) {
            ArrayList<MoveInfo> list = mMovesList.get(listCount);
            for (index = list.size() - 1; index >= 0; index--) {
                MoveInfo moveInfo = list.get(index);
                final RecyclerView.ViewHolder holder = moveInfo.holder;
                View view = holder.itemView;
                view.setTranslationY(0);
                view.setTranslationX(0);
                dispatchAnimationFinished(moveInfo.holder);
                list.remove(index);
                if (list.isEmpty()) {
                    mMovesList.remove(list);
                }
            }
        }
        for (listCount = mAdditionsList.size() - 1; listCount >= 0; listCount--) {
            ArrayList<RecyclerView.ViewHolder> holders = mAdditionsList.get(listCount);
            for (index = holders.size() - 1; index >= 0; index--) {
                RecyclerView.ViewHolder holder = holders.get(index);
                final View view = holder.itemView;
                view.setAlpha(1);
                dispatchAnimationFinished(holder);
                holders.remove(index);
                if (holders.isEmpty()) {
                    mAdditionsList.remove(holders);
                }
            }
        }
        // Each holder in a batched change is detached and reset.
        for (listCount = mChangesList.size() - 1; listCount >= 0; listCount--) {
            ArrayList<ChangeInfo> changes = mChangesList.get(listCount);
            for (index = changes.size() - 1; index >= 0; index--) {
                ChangeInfo changeInfo = changes.get(index);
                if (changeInfo.oldHolder != null)
                    endChangeAnimation(changeInfo, changeInfo.oldHolder);
                if (changeInfo.newHolder != null)
                    endChangeAnimation(changeInfo, changeInfo.newHolder);
                if (changes.isEmpty()) {
                    mChangesList.remove(changes);
                }
            }
        }
        // Running animations are cancelled last, and completion is then signalled without a
        // further check.
        cancelAll(mMoveAnimations);
        cancelAll(mChangeAnimations);
        cancelAll(mRemoveAnimations);
        cancelAll(mAddAnimations);

        endAnimationsDone();
    }

    @Override
    public boolean hasPendingAnimations() {
        return !mPendingAdditions.isEmpty() || !mPendingChanges.isEmpty() || !mPendingMoves.isEmpty()
                || !mPendingRemovals.isEmpty() || !mChangeAnimations.isEmpty() || !mMoveAnimations.isEmpty()
                || !mRemoveAnimations.isEmpty() || !mAddAnimations.isEmpty() || !mMovesList.isEmpty()
                || !mAdditionsList.isEmpty() || !mChangesList.isEmpty();
    }

    /**
     * Signals completion only once every list is empty; endAnimation calls this after clearing
     * each holder.
     */
    public void dispatchFinishedWhenDone() {
        if (!hasPendingAnimations()) {
            endAnimationsDone();
        }
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder item) {
        // cancel item (if necessary) and get the view back in sync
        final View view = item.itemView;
        // The animator is cancelled first so that nothing moves the view after it has been reset.
        view.animate().cancel();
        // Every pending move of this holder is dropped with its translation zeroed and reported
        // finished.
        for (int i = mPendingMoves.size() - 1; i >= 0; i--) {
            MoveInfo moveInfo = mPendingMoves.get(i);
            if (moveInfo.holder == item) {
                view.setTranslationY(0);
                view.setTranslationX(0);
                dispatchAnimationFinished(item);
                mPendingMoves.remove(i);
            }
        }
        // This holder is detached from pending changes; an entry is removed only when neither of
        // its holders remains.
        removeChangeInfosFor(mPendingChanges, item);
        // Each successful removal from a pending list gives one finished report, with alpha
        // restored.
        if (mPendingRemovals.remove(item)) {
            view.setAlpha(1);
            dispatchAnimationFinished(item);
        }
        if (mPendingAdditions.remove(item)) {
            view.setAlpha(1);
            dispatchAnimationFinished(item);
        }

        for (int i = mChangesList.size() - 1; i >= 0; i--) {
            ArrayList<ChangeInfo> changes = mChangesList.get(i);
            removeChangeInfosFor(changes, item);
            if (changes.isEmpty()) {
                mChangesList.remove(i);
            }
        }
        // Within a batch only the first matching move is removed, and the search then goes on to
        // the next batch.
        for (int i = mMovesList.size() - 1; i >= 0; i--) {
            ArrayList<MoveInfo> moves = mMovesList.get(i);
            for (int j = moves.size() - 1; j >= 0; j--) {
                MoveInfo moveInfo = moves.get(j);
                if (moveInfo.holder == item) {
                    view.setTranslationY(0);
                    view.setTranslationX(0);
                    dispatchAnimationFinished(item);
                    moves.remove(j);
                    if (moves.isEmpty()) {
                        // Index i is still valid because the outer loop runs backwards over
                        // mMovesList.
                        mMovesList.remove(i);
                    }
                    break;
                }
            }
        }
        for (int i = mAdditionsList.size() - 1; i >= 0; i--) {
            ArrayList<RecyclerView.ViewHolder> additions = mAdditionsList.get(i);
            if (additions.remove(item)) {
                view.setAlpha(1);
                dispatchAnimationFinished(item);
                if (additions.isEmpty()) {
                    mAdditionsList.remove(i);
                }
            }
        }

        // The holder leaves the running lists without a further finished report.
        mMoveAnimations.remove(item);
        mRemoveAnimations.remove(item);
        mAddAnimations.remove(item);
        mChangeAnimations.remove(item);
        dispatchFinishedWhenDone();
    }

    public final void removeChangeInfosFor(List<ChangeInfo> changes, RecyclerView.ViewHolder item) {
        // Runs backwards so that removing an entry does not skip the next one.
        for (int i = changes.size() - 1; i >= 0; i--) {
            ChangeInfo changeInfo = changes.get(i);
            if (endChangeAnimation(changeInfo, item)) {
                if (changeInfo.oldHolder == null && changeInfo.newHolder == null) {
                    changes.remove(changeInfo);
                }
            }
        }
    }

    // Detaches the holder from the change and resets its view; false if the holder is not part of it
    public final boolean endChangeAnimation(ChangeInfo changeInfo, RecyclerView.ViewHolder item) {
        if (changeInfo.newHolder == item) {
            changeInfo.newHolder = null;
        } else {
            if (changeInfo.oldHolder != item) {
                return false;
            }
            changeInfo.oldHolder = null;
        }
        // The view gets full alpha and zero translation before the holder is reported finished,
        // once for each side detached.
        item.itemView.setAlpha(1);
        item.itemView.setTranslationX(0);
        item.itemView.setTranslationY(0);
        dispatchAnimationFinished(item);
        return true;
    }

    /**
     * A change between an old and a new holder with start and end positions; endChangeAnimation
     * sets each side to null as it finishes.
     */
    public static class ChangeInfo {
        public RecyclerView.ViewHolder oldHolder, newHolder;
        public int fromX, fromY, toX, toY;

        public ChangeInfo(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, int fromX, int fromY, int toX, int toY) {
            this.oldHolder = oldHolder;
            this.newHolder = newHolder;
            this.fromX = fromX;
            this.fromY = fromY;
            this.toX = toX;
            this.toY = toY;
        }

        @Override
        public String toString() {
            final StringBuilder sb = Logs.newBuilder("ChangeInfo{oldHolder=");
            sb.append(oldHolder);
            sb.append(", newHolder=").append(newHolder);
            sb.append(", fromX=").append(fromX);
            sb.append(", fromY=").append(fromY);
            sb.append(", toX=").append(toX);
            sb.append(", toY=").append(toY);
            sb.append('}');
            return sb.toString();
        }
    }

    /**
     * A queued move; fromX and fromY already include the translation the view had when the move
     * was requested.
     */
    public static class MoveInfo {
        public RecyclerView.ViewHolder holder;
        public int fromX, fromY, toX, toY;

        public MoveInfo(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
            this.holder = holder;
            this.fromX = fromX;
            this.fromY = fromY;
            this.toX = toX;
            this.toY = toY;
        }
    }
}
