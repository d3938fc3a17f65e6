// BackNavigationHandler's modes 1 and 2 (VOD trailer preview), moved here unchanged: they need the
// VOD screen's CategoryGrouper preview members, which are not built. This file stays on
// build/left-out.txt.
            // Modes 1 and 2 differ only in the reason string passed to cancelPreview.
            case 1:
                CategoryGrouper.writeSelected(loadingState, false);
                CategoryGrouper.cancelPreview(searchState, screenState, "back_pressed");
                return unit;
            case 2:
                CategoryGrouper.writeSelected(loadingState, false);
                CategoryGrouper.cancelPreview(searchState, screenState, "trailer_done");
                return unit;
