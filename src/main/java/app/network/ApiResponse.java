/*
 * Gson envelope: the JSON "data" member is decoded into data as T.
 */
package app.network;

public class ApiResponse<T> {
    @com.google.gson.annotations.SerializedName("data")
    @com.google.gson.annotations.Expose
    public T data;
}
