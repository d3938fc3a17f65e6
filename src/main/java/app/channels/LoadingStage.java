/*
 * Loading steps in declaration order, from fetching categories to Ready.
 */
package app.channels;

public enum LoadingStage {
    LoadingCategories,
    BuildingChannels,
    FinalizingGroups,
    Ready;

    LoadingStage() {
    }
}
