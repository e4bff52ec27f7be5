/*
 * Resolves resource IDs by name at run time, so code can reach the host app's layouts, views,
 * strings, colours and other resources without compile-time references to its R class. Plain IDs
 * go through Resources.getIdentifier in the context's own package. Styleable arrays and indexes
 * are read by reflection from the generated R$styleable class. Failed lookups return 0 or null and
 * print a stack trace instead of throwing, so callers must check the result.
 */
package com.brarolin.sdk.utils;

import android.content.Context;
import android.view.View;

import java.lang.reflect.Field;

public class MResourceUtils {
    /**
     * Resource type names in the form getIdentifier expects as its second argument.
     */
    private static final String ATTR = "attr";
    private static final String ARRAY = "array";
    private static final String ID = "id";
    private static final String COLOR = "color";
    private static final String STYLE = "style";
    private static final String STRING = "string";
    private static final String LAYOUT = "layout";
    private static final String DRAWABLE = "drawable";
    private static final String DIMEN = "dimen";

    public static int getAttrId(Context context, String name) {
        try {
            return getIdByName(context, ATTR, name);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // getIdByName declares no checked exception, so only a runtime fault such as a null
        // context lands here; a missing name already comes back as 0.
        return 0;
    }

    public static int getColor(Context context, String name) {
        // A missing colour gives ID 0, which Resources.getColor rejects with NotFoundException, so
        // this method can throw, unlike the plain ID getters.
        return context.getResources().getColor(getColorId(context, name));
    }

    public static int getColorId(Context context, String name) {
        return getIdByName(context, COLOR, name);
    }

    public static int getDimenId(Context context, String name) {
        return getIdByName(context, DIMEN, name);
    }

    public static int getDrawableId(Context context, String name) {
        return getIdByName(context, DRAWABLE, name);
    }

    private static int getIdByName(Context context, String className, String name) {
        String packageName = context.getPackageName();
        // getIdentifier returns 0 when the package has no resource of that type and name; for
        // example, name "title" with type "string" yields the ID generated for R.string.title.
        int id = context.getResources().getIdentifier(name, className, packageName);
        if (id == 0){
            try {
                // The exception is thrown and caught at once only to print a stack trace, and the
                // 0 is still returned.
                throw new Exception("can not find resources id");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return id;
    }

    /**
     * The same lookup keyed from a view, used by getView to find child views by ID name.
     */
    private static int getIdByName(View view, String className, String name) {
        String packageName = view.getContext().getPackageName();
        int id = view.getResources().getIdentifier(name, className, packageName);
        if (id == 0){
            try {
                throw new Exception("can not find resources id");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return id;
    }

    /**
     * 通过反射从 R 的内部类中读取 int[] 类型的资源字段
     */
    private static int[] getIdsByName(Context context, String className, String name) {
        String packageName = context.getPackageName();
        Class<?> r = null;
        int[] id = null;

        try {
            r = Class.forName(packageName + ".R");
            // 通过className 找到内部类
            Class[] classes = r.getClasses();
            Class<?> desireClass = null;
            for (int i = 0; i < classes.length; ++i) {
                if (classes[i].getName().split("\\$")[1].equals(className)) {
                    desireClass = classes[i];
                    break;
                }
            }
            if (desireClass != null && desireClass.getField(name).get(desireClass) != null && desireClass.getField(name).get(desireClass).getClass().isArray()){
                id = (int[]) desireClass.getField(name).get(desireClass);
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        return id;
    }

    public static int getLayoutId(Context context, String name) {
        return getIdByName(context, LAYOUT, name);
    }

    public static String getString(Context context, String name) {
        return context.getString(getStringId(context, name));
    }

    public static int getStringArrayId(Context context, String name) {
        return getIdByName(context, ARRAY, name);
    }

    public static int getStringId(Context context, String name) {
        return getIdByName(context, STRING, name);
    }

    public static int getStyleId(Context context, String name) {
        return getIdByName(context, STYLE, name);
    }

    public static int[] getStyleable(Context context, String name) {
        return getStyleableIntArray(context, name);
    }

    public static int getStyleableField(Context context, String name, String name2) {
        return getStyleableFieldId(context, name, name2);
    }

    private static int getStyleableFieldId(Context context, String name, String name2) {
        int id = 0;
        String packageName = context.getPackageName();
        String fullClassName = packageName + ".R";

        // The index field joins the styleable name and the attribute name with an underscore. For
        // example, "MyView" and "textColor" give MyView_textColor, whose value is that attribute's
        // position in the MyView array.
        String fieldName = name + "_" + name2;
        try {
            // 通过className 找到内部类
            Class<?>[] classes = Class.forName(fullClassName).getClasses();
            for (Class<?> c : classes) {

                // Only the first nested class named styleable is searched; the outer break ends
                // the scan whether or not the field was found.
                if (c.getSimpleName().equals("styleable")) {

                    for (Field f : c.getFields()) {

                        // 找到 总的styleable
                        if (f.getName().equals(fieldName)) {

                            id = (Integer) (f.get(null));
                            break;
                        }
                    }
                    break;
                }
            }

        } catch (Throwable ex) {
            ex.printStackTrace();
        }

        // A miss also returns 0, which is the same value as the index of a styleable's first
        // attribute.
        return id;
    }

    private static int[] getStyleableIntArray(Context context, String name) {
        String packageName = context.getPackageName();
        // A nested class is loaded by its binary name with a dollar sign, which reaches
        // R.styleable directly.
        String fullClassName = packageName + ".R$styleable";

        try {
            Field[] fields = Class.forName(fullClassName).getFields();
            for (Field f : fields) {
                // 找到 总的styleable
                if (f.getName().equals(name)) {
                    // A field with this name that is not an int[] throws ClassCastException, which
                    // the Throwable catch turns into a null result.
                    int[] arr = (int[]) f.get(null);
                    return arr;
                }
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
        return null;
    }

    public static <T extends View> T getView(View view, String name) {
        return view.findViewById(getIdByName(view, ID, name));
    }

    public static int getViewId(Context context, String name) {
        try {
            return getIdByName(context, ID, name);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
}
