package core;

/** Marker argument of the MessageEncoder constructor that selects its factory mode. */
public final class FactoryTag {
}
