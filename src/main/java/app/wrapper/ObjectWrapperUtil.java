package app.wrapper;

public final class ObjectWrapperUtil
{
    private ObjectWrapperUtil()
    {
    }

    public static ObjectWrapper wrap(Object object)
    {
        return new ObjectWrapper(object);
    }

    public static Object unwrap(ObjectWrapper objectwrapper)
    {
        return objectwrapper.wrapped;
    }
}
