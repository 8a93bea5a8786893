/*
 * Turns season competitions into the ordered row list that ResultsAdapter shows, and rebuilds it
 * from scratch on each build call. First it picks the ad index. Then it adds header rows for live,
 * today's and yesterday's games when the response reports them. Last it walks the competitions,
 * emitting either one plain row or an expanded block of phases and best lists, with an ad before
 * the competition at the ad index. The list-only constructor has no response and no ad, so it
 * yields only competition rows.
 */
package at.orf.sport.fussball.board.adapters;

import at.orf.orfads.AdResponse;
import at.orf.sport.fussball.board.models.BestList;
import at.orf.sport.fussball.board.models.EmptyModel;
import at.orf.sport.fussball.board.models.ResultListItem;
import at.orf.sport.fussball.models.BoardGroup;
import at.orf.sport.fussball.models.SeasonCompetition;
import at.orf.sport.fussball.reqres.GetSeasonCompetitionsResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ResultsBuilder {

    /**
     * Index into seasonCompetitions, not into the output rows, before which the ad goes;
     * initAdPosition overwrites it on every build.
     */
    private  int AD_POSITION = 10;
    private boolean isTablet;
    /**
     * When true, every competition is laid out as an expanded block, whatever its own flag says.
     */
    private boolean alwaysShowSpecialEvenBlock = false;

    public void setAlwaysShowSpecialEvenBlock(boolean alwaysShowSpecialEvenBlock) {
        this.alwaysShowSpecialEvenBlock = alwaysShowSpecialEvenBlock;
    }

    public boolean isAlwaysShowSpecialEvenBlock() {
        return alwaysShowSpecialEvenBlock;
    }

    private List<ResultListItem> listItems;
    private GetSeasonCompetitionsResponse seasonCompetitionsResponse;
    private List<SeasonCompetition> seasonCompetitions;
    private AdResponse adResponse;


    public ResultsBuilder(GetSeasonCompetitionsResponse seasonCompetitionsResponse, AdResponse adResponse, boolean isTablet){
        this.isTablet = isTablet;
        this.seasonCompetitionsResponse = seasonCompetitionsResponse;
        this.seasonCompetitions = seasonCompetitionsResponse.getSeasonCompetitions();
        this.adResponse = adResponse;
    }
    /**
     * Leaves the response, ad and tablet flag unset, so build adds no header rows, no ad row, and
     * uses index 8.
     */
    public ResultsBuilder(List<SeasonCompetition> seasonCompetitions){
        this.seasonCompetitions = seasonCompetitions;
    }

    public List<ResultListItem> build() {
            // The ad index must be set before addCompetitionItems compares against it.
            initAdPosition();
            resetList();
            addLiveGamesItemIfAvailable();
            addTodaysGamesItemIfAvailable();
            addYeserdayGamesItemIfAvailable();
            addCompetitionItems();
            // Returns a copy, so a later build, which replaces listItems, does not change a list
            // already handed out.
            return new ArrayList<>(listItems);
    }

    private void initAdPosition() {
        // Example: on a phone with live matches the ad goes before competition 9, without them
        // before competition 8, and on a tablet before competition 0.
        if (isTablet) {
            AD_POSITION = 0;
        } else if (seasonCompetitionsResponse != null && seasonCompetitionsResponse.liveMatchesAvailable()) {
            AD_POSITION = 9;
        } else {
            AD_POSITION = 8;
        }
    }

    private void addLiveGamesItemIfAvailable() {
        if (seasonCompetitionsResponse != null && seasonCompetitionsResponse.liveMatchesAvailable()) {
            listItems.add(new ResultListItem(SeasonCompetition.createAllLiveGamesItem(seasonCompetitionsResponse.getLiveMatchesDescription()),ResultListItem.TYPE_SIMPLE_BOARD_OVERVIEW));
        }
    }

    private void addTodaysGamesItemIfAvailable() {
        if (seasonCompetitionsResponse != null && seasonCompetitionsResponse.dayMatchesAvailable()) {
            listItems.add(new ResultListItem(SeasonCompetition.createAllGamesTodayItem(seasonCompetitionsResponse.getDayMatchesDescription()),ResultListItem.TYPE_SIMPLE_BOARD_OVERVIEW));
        }
    }

    private void addYeserdayGamesItemIfAvailable() {
        if (seasonCompetitionsResponse != null && seasonCompetitionsResponse.isYesterdayMatchesAvailable()) {
            listItems.add(new ResultListItem(SeasonCompetition.createAllGamesYesterdayItem(seasonCompetitionsResponse.getYesterdayMatchesDescription()),ResultListItem.TYPE_SIMPLE_BOARD_OVERVIEW));
        }
    }

    private void addCompetitionItems() {
        if (seasonCompetitions.size()>0) {
            for (int index = 0; index < seasonCompetitions.size(); index++) {
                SeasonCompetition model = seasonCompetitions.get(index);
                // Expanded blocks never get the ad, so if the competition at AD_POSITION is
                // expanded, no ad row is added at all.
                if (model.isShowPhasesAndBestListsInOverview() || isAlwaysShowSpecialEvenBlock()) {
                    addSpecialEventBlock(model);
                } else {
                    // The ad row goes before that competition's own row.
                    if (index == AD_POSITION) {
                        addAdvertisement();
                        addRegularItem(model);
                    } else {
                        addRegularItem(model);
                    }
                }
            }
        }
    }

    private void addAdvertisement() {
        // Without an ad response nothing is inserted and the competition row follows directly.
        if (adResponse!=null) {
            listItems.add(new ResultListItem(adResponse, ResultListItem.TYPE_ADVERTISEMENT));
        }
    }

    private void addRegularItem(SeasonCompetition model) {
        listItems.add(new ResultListItem(model, ResultListItem.TYPE_SIMPLE_BOARD_OVERVIEW));
    }

    private void addSpecialEventBlock(SeasonCompetition model) {
        addSpecialEventTitle(model);
        addPhases(model.getPhases());
        // The best-list title, the lists and the filler are added only when there is at least one
        // best list.
        if(model.getBestLists() != null && !model.getBestLists().isEmpty()) {
            addSpecialEventTopListTitle();
            addBestLists(model, model.getBestLists());
            addJustBackground(model.getBestLists().size());
        }
    }

    private void addSpecialEventTitle(SeasonCompetition model) {
        listItems.add(new ResultListItem(model, ResultListItem.TYPE_SIMPLE_BOARD_OVERVIEW_EXTENDED));
    }

    private void addPhases(List<BoardGroup> phases) {

        boolean containsFullItem = false;
        // Sides alternate by index. Before any FULL phase, odd indices go left and even ones
        // right; from the first FULL phase on, even go left and odd right. Example: [FULL, A, B]
        // gives full, A right, B left; [A, B] gives A right, B left.
        for (int i=0; i < phases.size(); i++) {
            final BoardGroup model = phases.get(i);

            if ("FULL".equals(model.getCellWidth())) {
                listItems.add(new ResultListItem(model, ResultListItem.TYPE_PHASE_FULL));
                containsFullItem = true;
                continue;
            }

            if (i % 2 == getCaseSensitiveModuloResult(containsFullItem)) {
                listItems.add(new ResultListItem(model, ResultListItem.TYPE_PHASE_HALF_LEFT));
            } else {
                listItems.add(new ResultListItem(model, ResultListItem.TYPE_PHASE_HALF_RIGHT));
            }
        }
    }

    private void addJustBackground(int size) {
        // An odd count of best lists adds one background-only row after them. Example: 3 lists
        // give right, left, right, then the filler.
        if (size%2!=0){
            listItems.add(new ResultListItem(new EmptyModel(),ResultListItem.TYPE_JUST_BACKGROUND));
        }
    }

    private void addSpecialEventTopListTitle(){
        listItems.add(new ResultListItem(new EmptyModel(), ResultListItem.TYPE_BEST_LIST_TILE));
    }

    private void addBestLists(SeasonCompetition model, List<BestList> bestLists) {
        for (int i=0 ; i<bestLists.size() ; i++){
            BestList bestList = bestLists.get(i);
            // Each best list is changed in place to carry the competition's image path before it
            // is added.
            bestList.setCompetitionImage(model.getCompetitionImagePath());
            // Odd indices go left and even ones right, so the first list is always a right row.
            if (i%2 ==1){
                listItems.add(new ResultListItem(bestList, ResultListItem.TYPE_BEST_LIST_LEFT));
            } else {
                listItems.add(new ResultListItem(bestList, ResultListItem.TYPE_BEST_LIST_RIGHT));
            }
        }
    }

    private void resetList(){
        // A fresh list per build, so rows from an earlier build never carry over.
        listItems = new CopyOnWriteArrayList<>();
    }

    private int getCaseSensitiveModuloResult(boolean containsFullItem) {
        // 1 while no FULL phase has been seen, 0 after; addPhases compares i % 2 against it to
        // pick the left side.
        return containsFullItem ? 0 : 1;
    }

}
