// Stands in for ExoPlayer 2.9's DefaultHttpDataSourceFactory.
package d.i.b.a.v0;

public class r implements k {
    public r(String userAgent, a0 listener) {
    }
}
