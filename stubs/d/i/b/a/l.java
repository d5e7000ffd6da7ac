// Stands in for ExoPlayer 2.9's ExoPlayerImpl: only its listener set.
package d.i.b.a;

import java.util.concurrent.CopyOnWriteArraySet;

public class l {
    public final CopyOnWriteArraySet<z.b_2> h = new CopyOnWriteArraySet<>();
}
