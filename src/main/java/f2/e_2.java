package f2;

import j2.j_2;

import java.io.IOException;

/**
 * OkHttp's Callback under its minified name: a on failure, b on a response.
 */
public interface e_2 {
    void a(j_2 call, IOException e);

    void b(j_2 call, c0_2 response) throws IOException;
}
