// Stand-in for Minecraft's packet codec.
package net.minecraft;

import java.util.function.Function;

public interface class_9139<B, V> {
	V decode(B buf);
	void encode(B buf, V value);
	default <O> class_9139<B, O> method_56432(Function<? super V, ? extends O> to, Function<? super O, ? extends V> from) {
		return new class_9139<>() {
			public O decode(B buf) { return to.apply(class_9139.this.decode(buf)); }
			public void encode(B buf, O value) { class_9139.this.encode(buf, from.apply(value)); }
		};
	}
	@SuppressWarnings("unchecked")
	default <S extends B> class_9139<S, V> method_56430() { return (class_9139<S, V>) this; }
}
