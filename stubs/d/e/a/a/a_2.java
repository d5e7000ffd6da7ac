// Stands in for CrystalRangeSeekbar's OnRangeSeekbarChangeListener.
package d.e.a.a;

public interface a_2 {
    /** valueChanged */
    void a(Number minValue, Number maxValue);
}
