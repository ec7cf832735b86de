/*
 * Holds a collector check that returns without reading or changing its argument.
 */
package app.flow;

abstract class EmitterKt {
	public static final void checkEmitterImpl(FlowCollector collector) {
	}
}
