/*
 * Handles a submitted query string. It first asks LiveTvScreenKt.findChannelByName for a channel
 * among the countries and the search, favorites and selected state, and selects it on the view
 * model if one is found. Otherwise, if looksLikeUrl accepts the query, it plays the query as a
 * URL, taking its title and logo from a matching recent entry. A query that passes neither test
 * does nothing.
 */
package app.channels;

import app.playback2.HistoryItem;
import app.playback2.LivePlaybackController;
import java.util.Iterator;
import java.util.List;

public final class SearchSubmitAction implements d4.c_2 {
    public final LiveTvViewModel viewModel;
    public final List countries;
    public final K.a0_2 searchTerms;
    public final K.a0_2 favorites;
    public final K.a0_2 selected;
    public final String fallbackName;

    public SearchSubmitAction(LiveTvViewModel liveTvViewModel, List list, K.a0_2 mutableState, K.a0_2 mutableState2, K.a0_2 mutableState3, String str) {
        this.viewModel = liveTvViewModel;
        this.countries = list;
        this.searchTerms = mutableState;
        this.favorites = mutableState2;
        this.selected = mutableState3;
        this.fallbackName = str;
    }

    @Override
    public final Object a(Object obj) {
        LiveTvViewModel liveTvViewModel = this.viewModel;
        List countries = this.countries;
        K.a0_2 searchTerms = this.searchTerms;
        K.a0_2 favorites = this.favorites;
        K.a0_2 selected = this.selected;
        String fallbackName = this.fallbackName;
        String query = (String) obj;
        Channel channel = LiveTvScreenKt.findChannelByName(countries, searchTerms, favorites, selected, query);
        if (channel != null) {
            liveTvViewModel.selectChannel(channel);
        } else if (LiveTvScreenKt.looksLikeUrl(query)) {
            LivePlaybackController livePlaybackController = LivePlaybackController.INSTANCE;
            Iterable recentList;
            // The recent list is read under channelLock, and the search loop then runs on the
            // result of R3.m_2.c1 after the lock is released.
            synchronized (LivePlaybackController.channelLock) {
                recentList = R3.m_2.c1(LivePlaybackController.recentChannels);
            }
            // look up a recently played entry with the same address
            HistoryItem match = null;
            Iterator recentIterator = recentList.iterator();
            while (recentIterator.hasNext()) {
                HistoryItem recentChannel = (HistoryItem) recentIterator.next();
                // An entry matches when e4.j_2.a holds for m4.h_2.L0 of its url and m4.h_2.L0 of
                // the query; the first match wins.
                if (e4.j_2.a(m4.h_2.L0(recentChannel.url).toString(), m4.h_2.L0(query).toString())) {
                    match = recentChannel;
                    break;
                }
            }
            // With no match, or when m4.h_2.r0 holds for the match's title, fallbackName is used
            // as the title. The logo comes from the match, or is null without one.
            String resolvedTitle = match != null ? match.title : null;
            if (resolvedTitle == null) {
                resolvedTitle = "";
            }
            liveTvViewModel.playResolvedUrl(query, !m4.h_2.r0(resolvedTitle) ? resolvedTitle : fallbackName, match != null ? match.logoUrl : null);
        }
        return Q3.o_2.a;
    }
}
