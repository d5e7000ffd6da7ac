package app.network;

/**
 * Generic envelope whose single data field carries the payload, e.g. a template list.
 */
public class ApiResponse<T> {
    @d.i.d.b0.c_2("data")
    @d.i.d.b0.a_2
    public T data;
}
