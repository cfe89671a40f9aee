/*
 * Stand-in for CardSlidePanel (com.stone.card.library): CardAdapter, what the panel asks the app for: the
 * card layout, the number of cards, each card's data, and binding a card view to an index.
 * notifyDataSetChanged makes the panel deal the cards again from the first one.
 */
package com.stone.card.library;

import android.view.View;

public abstract class CardAdapter {

    private Runnable observer;

    public abstract int getLayoutId();

    public abstract int getCount();

    public abstract void bindView(View view, int index);

    public abstract Object getItem(int index);

    public void notifyDataSetChanged() {
        if (observer != null) {
            observer.run();
        }
    }

    void setObserver(Runnable observer) {
        this.observer = observer;
    }
}
