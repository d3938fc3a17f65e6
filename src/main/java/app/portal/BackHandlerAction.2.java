// BackHandlerAction's variants 1 and 3 (home quick preview) and 6, 7 (VOD preview counter), moved
// here unchanged: they need the home tree (HomeQuickPreviewModel, CatalogItemMapper) and the VOD
// screen (CategoryGrouper), which are not built. This file stays on build/left-out.txt.
            case 1:
                HomeQuickPreviewModel previewModel = (HomeQuickPreviewModel) mutableState2.getValue();
                // The restore target is read before the preview is cleared. Clearing it first
                // would always pass null to secondState.
                MainHomePosterRestoreTarget restoreTarget = previewModel != null ? previewModel.restoreTarget : null;
                mutableState2.setValue(null);
                mutableState.setValue(restoreTarget);
                break;
            case 3:
                List list = CatalogItemMapper.items;
                HomeQuickPreviewModel previewModel2 = (HomeQuickPreviewModel) mutableState2.getValue();
                // Same as variant 1: capture the restore target, then clear the preview.
                MainHomePosterRestoreTarget restoreTarget2 = previewModel2 != null ? previewModel2.restoreTarget : null;
                mutableState2.setValue(null);
                mutableState.setValue(restoreTarget2);
                break;
            case 6:
                m4.f_2 pattern = CategoryGrouper.arabicPattern;
                // Counter increment; for example, 3 becomes 4. A null current value throws
                // NullPointerException on unboxing.
                mutableState2.setValue(Integer.valueOf(((Number) mutableState2.getValue()).intValue() + 1));
                mutableState.setValue(Boolean.TRUE);
                break;
            case 7:
                m4.f_2 pattern2 = CategoryGrouper.arabicPattern;
                mutableState2.setValue(Boolean.TRUE);
                mutableState.setValue(Boolean.FALSE);
                break;
