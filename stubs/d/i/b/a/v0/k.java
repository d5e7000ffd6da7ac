// Stands in for ExoPlayer 2.9's DataSource.Factory, the type both data source factories share.
package d.i.b.a.v0;

public interface k {
}
