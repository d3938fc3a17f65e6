package app.blueprint;

/**
 * Only resolveLabel returns a String directly; loadRules, loadCountries and loadAll take a
 * continuation and return Object.
 */
public interface ClassifierApi {
    String resolveLabel(String streamId, String value);

    Object loadRules(String streamId, kotlin.coroutines.Continuation continuation);

    Object loadCountries(String streamId, kotlin.coroutines.Continuation continuation);

    Object loadAll(kotlin.coroutines.Continuation continuation);
}
