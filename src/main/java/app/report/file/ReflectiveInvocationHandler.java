/*
 * Forwards each call made on a proxy to the same-named method on a ContentItem. It looks that
 * method up again through ContentItem's class loader, so the proxy's interface and the delegate's
 * classes can come from different loaders.
 */
package app.report.file;

import content.ContentItem;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveInvocationHandler implements InvocationHandler {
    public final ContentItem delegate;
    
    public ReflectiveInvocationHandler(ContentItem delegate) {
        this.delegate = delegate;
    }
    
    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        Object target = delegate;
        ClassLoader loader = ContentItem.class.getClassLoader();
        try {
            Class<?> declaringClass = method.getDeclaringClass();
            Class<?> targetClass = Class.forName(declaringClass.getName(), true, loader);
            Class<?>[] parameterTypes = method.getParameterTypes();
            // getDeclaredMethod sees only methods declared on that class itself, not inherited
            // ones.
            Method actualMethod = targetClass.getDeclaredMethod(method.getName(), parameterTypes);
            return actualMethod.invoke(target, args);
        } catch (InvocationTargetException e) {
            // The delegate's own exception is rethrown as it was, unwrapped.
            throw e.getTargetException();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Reflection failed for method " + method, e);
        }
    }
}
