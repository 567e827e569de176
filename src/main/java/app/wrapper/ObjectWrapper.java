package app.wrapper;

/**
 * Carries one object, which ObjectWrapperUtil hands back unchanged.
 */
public final class ObjectWrapper
{
    final Object wrapped;

    ObjectWrapper(Object wrapped)
    {
        this.wrapped = wrapped;
    }
}
