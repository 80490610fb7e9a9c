package telbeto.livecricketmatch.cricketlivestreaming.Models;

/**
 * One match of the bundled schedule file. It has the shape of a feed match (srs, header, team1,
 * team2), except that header.start_time is in epoch milliseconds.
 */
public class WSchedule extends HistoryItem {
}
