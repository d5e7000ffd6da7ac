/*
 * Callback that ignores the adapter it is given and does nothing in a().
 */
package app.imageselect;

public class EmptyAdCallback extends d.i.b.b.a.j.a_2 {
    public EmptyAdCallback(VideoListAdapter videoListAdapter) {
    }

    @Override
    public void a() {
    }
}
