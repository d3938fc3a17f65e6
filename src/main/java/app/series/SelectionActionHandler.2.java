// SelectionActionHandler's mode 0 (series page index), its default branch (movie details) and the
// constructor that selects it, moved here unchanged: they need SeriesUi's paging members and
// CategoryGrouper.MovieDetails, which are not built. This file stays on build/left-out.txt.
    public SelectionActionHandler(VodItem vodItem, VodMetadata vodMetadata, d4.a_2 firstAction, d4.a_2 secondAction, d4.c_2 itemAction, int ignored) {
        // The mode is fixed at 5 whatever the last argument holds, and the five fields are stored
        // untyped, so each branch casts them back to the types its own caller stored in them.
        this.mode = 5;
        this.primaryState = vodItem;
        this.secondaryState = vodMetadata;
        this.selectedItemState = firstAction;
        this.searchQueryState = secondAction;
        this.focusedItemState = itemAction;
    }

            /**
             * Mode 0 reads first as an index and second as a SeriesItem; the one index goes to
             * both SeriesUi setters, and the item becomes both the selected and the focused value
             * while the query is emptied.
             */
            case 0: {
                K.a0_2 primary = (K.a0_2) this.primaryState;
                K.a0_2 secondary = (K.a0_2) this.secondaryState;
                K.a0_2 selected = (K.a0_2) this.selectedItemState;
                K.a0_2 query = (K.a0_2) this.searchQueryState;
                K.a0_2 focused = (K.a0_2) this.focusedItemState;
                // first arrives boxed, so reading it through Number accepts any numeric box.
                int intValue = ((Number) first).intValue();
                SeriesItem seriesItem = (SeriesItem) second;
                e4.j_2.e(seriesItem, "item");
                SeriesUi.setPageIndex(primary, intValue);
                SeriesUi.setItemCount(secondary, intValue);
                selected.setValue(seriesItem);
                query.setValue("");
                focused.setValue(seriesItem);
                return Q3.o_2.a;
            }
            /**
             * The default branch reads the fields in the order the constructor above stored them
             * (item, metadata, two actions, item action) and forwards them with first.
             */
            default: {
                VodItem vodItem = (VodItem) this.primaryState;
                VodMetadata vodMetadata = (VodMetadata) this.secondaryState;
                d4.a_2 firstAction = (d4.a_2) this.selectedItemState;
                d4.a_2 secondAction = (d4.a_2) this.searchQueryState;
                d4.c_2 itemAction = (d4.c_2) this.focusedItemState;
                ((Number) second).intValue();
                CategoryGrouper.MovieDetails(vodItem, vodMetadata, firstAction, secondAction, itemAction, (K.p_2) first, K.d_2.Z(1));
                return Q3.o_2.a;
            }
