package api;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Parcel support shared by the stand-ins of Firebase Auth's request and response models (the
 * firebase-auth library is not served by any registry): writes every public instance field, in
 * name order, with Parcel.writeValue, and reads them back the same way.
 */
public abstract class ParcelModel implements Parcelable {

    static List<Field> fields(Class<?> type) {
        List<Field> list = new ArrayList<>();
        for (Field f : type.getFields()) {
            if (!Modifier.isStatic(f.getModifiers())) {
                list.add(f);
            }
        }
        list.sort(Comparator.comparing(Field::getName));
        return list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        try {
            for (Field f : fields(getClass())) {
                dest.writeValue(f.get(this));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Creator that builds a model with its no-argument constructor and reads the fields back. */
    public static final class ModelCreator<T extends ParcelModel> implements Parcelable.Creator<T> {
        private final Class<T> type;

        public ModelCreator(Class<T> type) {
            this.type = type;
        }

        @Override
        public T createFromParcel(Parcel source) {
            try {
                Constructor<T> c = type.getDeclaredConstructor();
                c.setAccessible(true);
                T model = c.newInstance();
                for (Field f : fields(type)) {
                    Object v = source.readValue(type.getClassLoader());
                    if (v != null || !f.getType().isPrimitive()) {
                        f.set(model, v);
                    }
                }
                return model;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public T[] newArray(int size) {
            return (T[]) java.lang.reflect.Array.newInstance(type, size);
        }
    }
}
