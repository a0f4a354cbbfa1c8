/*
 * Applies batched AdapterOps operations to a RecyclerView. dispatchUpdate forwards an operation's
 * code, start and count to the view's D member. The other methods scan the attached children,
 * reached through w, and the holder list c of the view's t member. They match holders by d_3
 * against a position or range and call per-holder methods on each match. Add and move end by
 * requesting layout and setting A0; updates end by setting B0.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class PositionUpdateCallback implements AdapterOps.Callback
{
    public final RecyclerView recyclerView;
    public PositionUpdateCallback(RecyclerView recyclerView)
    {
        this.recyclerView = recyclerView;
    }

    @Override
    public void dispatchUpdate(AdapterOps.Operation updateOp)
    {
        // Only codes 1, 2, 4 and 8 are handled, each with its own D method. Code 4 also passes the
        // payload, code 8 passes itemCount followed by 1, and any other code does nothing.
        switch (updateOp.cmd)
        {
            case 1:
                recyclerView.D.n0(recyclerView, updateOp.positionStart, updateOp.itemCount);
                break;
            case 2:
                recyclerView.D.q0(recyclerView, updateOp.positionStart, updateOp.itemCount);
                break;
            case 4:
                recyclerView.D.s0(recyclerView, updateOp.positionStart, updateOp.itemCount, updateOp.payload);
                break;
            case 8:
                recyclerView.D.p0(recyclerView, updateOp.positionStart, updateOp.itemCount, 1);
                break;
        }
    }

    @Override
    public RecyclerView.z findViewHolder(int position)
    {
        int childCount = recyclerView.w.h();
        RecyclerView.z vh = null;
        // A matching holder for which w.k is false ends the search at once. A match for which it
        // is true is kept, but the loop goes on, so a later visible match can replace it.
        for (int i = 0; i < childCount; i++)
        {
            RecyclerView.z holder = RecyclerView.K(recyclerView.w.g(i));
            if (holder != null && !holder.m() && holder.d_3 == position)
            {
                // a visible holder wins over a hidden one
                if (!recyclerView.w.k(holder.b))
                {
                    vh = holder;
                    break;
                }
                vh = holder;
            }
        }
        if (vh == null)
            return null;

        // Because a holder for which w.k is true is rejected here, only such a holder is ever
        // returned. For example, if only one child matches and w.k is true for it, the result is
        // null.
        if (recyclerView.w.k(vh.b))
            return null;

        return vh;
    }

    @Override
    public void markViewHoldersUpdated(int positionStart, int itemCount, Object payload)
    {
        int childCount = recyclerView.w.h();
        // The range is half-open: start 3 with count 2 gives end 5, so positions 3 and 4 match and
        // 5 does not.
        int positionEnd = itemCount + positionStart;
        for (int i = 0; i < childCount; i++)
        {
            View view = recyclerView.w.g(i);
            RecyclerView.z holder = RecyclerView.K(view);
            if (holder != null && !holder.u())
            {
                int holderPosition = holder.d_3;
                if (holderPosition >= positionStart && holderPosition < positionEnd)
                {
                    holder.b(2);
                    holder.a(payload);
                    ((RecyclerView.m) view.getLayoutParams()).c = true;
                }
            }
        }
        RecyclerView.r recycler = recyclerView.t;
        int size = recycler.c.size();
        // Children are filtered by u() but cached holders are not; every cached holder in range
        // gets b(2) and is passed to f by its index, walking from the last index down.
        while (--size >= 0)
        {
            RecyclerView.z holder = recycler.c.get(size);
            if (holder == null)
                continue;
            int holderPosition = holder.d_3;
            if (holderPosition >= positionStart && holderPosition < positionEnd)
            {
                holder.b(2);
                recycler.f(size);
            }
        }
        recyclerView.B0 = true;
    }

    @Override
    public void offsetPositionsForAdd(int positionStart, int itemCount)
    {
        int childCount = recyclerView.w.h();
        for (int i = 0; i < childCount; i++)
        {
            RecyclerView.z holder = RecyclerView.K(recyclerView.w.g(i));
            // Holders at or after positionStart get q(itemCount, false). For example, inserting 2
            // at position 5 affects the holders at 5 and above and leaves 4 and below alone. Only
            // the child loop sets x0.f.
            if (holder != null && !holder.u() && holder.d_3 >= positionStart)
            {
                holder.q(itemCount, false);
                recyclerView.x0.f = true;
            }
        }
        RecyclerView.r recycler = recyclerView.t;
        int size = recycler.c.size();
        for (int i = 0; i < size; i++)
        {
            RecyclerView.z holder = recycler.c.get(i);
            if (holder != null && holder.d_3 >= positionStart)
            {
                holder.q(itemCount, false);
            }
        }
        recyclerView.requestLayout();
        recyclerView.A0 = true;
    }

    @Override
    public void offsetPositionsForMove(int from, int to)
    {
        int childCount = recyclerView.w.h();
        int start;
        int end;
        int inBetweenOffset;
        // The range is inclusive between the two positions. From 2 to 5 covers 2..5: the holder at
        // 2 gets q(3) and those at 3, 4 and 5 get q(-1). From 5 to 2 gives q(-3) to the holder at
        // 5 and q(+1) to those at 2, 3 and 4.
        if (from < to)
        {
            start = from;
            end = to;
            inBetweenOffset = -1;
        }
        else
        {
            start = to;
            end = from;
            inBetweenOffset = 1;
        }
        for (int i = 0; i < childCount; i++)
        {
            RecyclerView.z holder = RecyclerView.K(recyclerView.w.g(i));
            if (holder != null)
            {
                int holderPosition = holder.d_3;
                if (holderPosition >= start && holderPosition <= end)
                {
                    if (holderPosition == from)
                        holder.q(to - from, false);
                    else
                        holder.q(inBetweenOffset, false);
                    recyclerView.x0.f = true;
                }
            }
        }
        // Cached holders get the same per-position calls as children, but x0.f is not set for
        // them; neither loop here applies the u() filter used for additions.
        RecyclerView.r recycler = recyclerView.t;
        int size = recycler.c.size();
        for (int i = 0; i < size; i++)
        {
            RecyclerView.z holder = recycler.c.get(i);
            if (holder != null)
            {
                int holderPosition = holder.d_3;
                if (holderPosition >= start && holderPosition <= end)
                {
                    if (holderPosition == from)
                        holder.q(to - from, false);
                    else
                        holder.q(inBetweenOffset, false);
                }
            }
        }
        recyclerView.requestLayout();
        recyclerView.A0 = true;
    }
}
