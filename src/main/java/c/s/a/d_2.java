package c.s.a;

class d_2 implements Runnable {
    final f_2 a;

    d_2(f_2 pager) {
        this.a = pager;
    }

    /**
     * Runs two pager calls in fixed order: scroll state 0 first, then e().
     */
    @Override
    public void run() {
        this.a.setScrollState(0);
        this.a.e();
    }
}
