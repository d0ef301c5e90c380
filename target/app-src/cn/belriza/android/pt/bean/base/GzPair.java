package cn.belriza.android.pt.bean.base;

import android.annotation.TargetApi;
import android.os.Build;

import java.util.Objects;

/**
 * 参数成双作对、合二而一
 */

public class GzPair<F, S> {
    public F first;
    public S second;

    public GzPair() {
    }

    public GzPair(F f, S s) {
        this.first = f;
        this.second = s;
    }

    @Override
    public int hashCode() {
        // XOR of the two hashes, with a null element counting as 0. So (a, b) and (b, a) hash
        // alike.
        return (first == null ? 0 : first.hashCode()) ^
                (second == null ? 0 : second.hashCode());
    }

    public static <A, B> GzPair<A, B> create(A f, B s) {
        return new GzPair<A, B>(f, s);
    }

    /**
     * Objects.equals needs API 19. The comparison is null-safe for each element and ignores the
     * type arguments.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof GzPair)) return false;

        GzPair<?, ?> p = (GzPair<?, ?>) o;
        return Objects.equals(p.first, this.first)
                && Objects.equals(p.second, second);
    }

}
