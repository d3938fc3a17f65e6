package app.blueprint;

/**
 * Only classify returns a String directly; query, load and loadAll take a continuation and return
 * Object.
 */
public interface ClassifierApi {
    String classify(String name, String group);

    Object query(String name, W3.c_2 continuation);

    Object load(String name, W3.c_2 continuation);

    Object loadAll(W3.c_2 continuation);
}
