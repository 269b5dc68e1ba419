/*
 * Stand-in for the maker's ad/sign-in base library (com.xinqidian.adcommon): the helper with which
 * BaseActivity and BaseFragment create their view model from the class's second type argument.
 */
package com.xinqidian.adcommon.base;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

final class ViewModels {

    private ViewModels() {
    }

    /**
     * Walks up from type to the parameterization of base and creates an instance of its type
     * argument at index 1 with its public no-arg constructor.
     */
    static Object create(Class<?> type, Class<?> base) {
        Class<?> current = type;
        while (current != null && current != base) {
            Type superType = current.getGenericSuperclass();
            if (superType instanceof ParameterizedType
                    && ((ParameterizedType) superType).getRawType() == base) {
                Type argument = ((ParameterizedType) superType).getActualTypeArguments()[1];
                if (argument instanceof ParameterizedType) {
                    argument = ((ParameterizedType) argument).getRawType();
                }
                if (!(argument instanceof Class)) {
                    break;
                }
                try {
                    return ((Class<?>) argument).getConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("cannot create view model " + argument, e);
                }
            }
            current = current.getSuperclass();
        }
        throw new IllegalStateException(type.getName() + " does not name its view model class as "
                + base.getSimpleName() + "'s second type argument");
    }
}
